/*
 * Dagger component whose builder binds the container id, client id, redirect URL, scopes,
 * completion listener, certificate ids and context for AuthModule to use. Through SsoAuthProvider
 * it exposes the SsoAuthFragmentFactory.
 */
package ru.telvolin.estate.common.auth.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.telvolin.estate.common.auth.AuthListener
import ru.telvolin.estate.common.auth.model.AuthScope

@Component(
	modules = [
		AuthModule::class,
	]
)
@Singleton
interface SsoAuthComponent : SsoAuthProvider {

	@Component.Builder
	interface Builder {

		@BindsInstance
		fun sessionContainer(@SessionContainerId containerId: Int): Builder

		@BindsInstance
		fun clientId(@WebSSOClientId clientId: String): Builder

		@BindsInstance
		fun redirectUrl(@WebSSORedirectUrl redirectUrl: String): Builder

		@BindsInstance
		fun authenticationScopes(authScopes: List<AuthScope>): Builder

		@BindsInstance
		fun authCompletionListener(listener: AuthListener): Builder

		/**
		 * The vararg parameter makes the bound value an IntArray, which is qualified by
		 * SslCertificates.
		 */
		@BindsInstance
		fun sslCertificates(@SslCertificates vararg certificates: Int): Builder

		@BindsInstance
		fun context(context: Context): Builder

		/**
		 * Dagger's build throws if any non-nullable bound instance above was never set.
		 */
		fun build(): SsoAuthComponent
	}
}
