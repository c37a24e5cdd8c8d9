/*
 * Dagger module that wires the SSO SDK. It builds SSOSettings from the client id, redirect URL and
 * scopes bound in the component builder, plus a stored theme flag. It gets the identity token
 * repository only after the SSO initialisation has run. It then passes the repository, the form
 * listener and the settings to SDKSSOProvider, which creates the SDKSSO for the bound container.
 * The nested Bindings interface maps the listener and interactor interfaces to their
 * implementations.
 */
package ru.telvolin.estate.common.auth.di

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.util.UUID

import kotlinx.coroutines.runBlocking

import ru.telvolin.estate.common.auth.Dispatchers
import ru.telvolin.estate.common.auth.interactor.AuthorizeByUrl
import ru.telvolin.estate.common.auth.interactor.AuthorizeByUrlImpl
import ru.telvolin.estate.common.auth.interactor.GetStoredAccounts
import ru.telvolin.estate.common.auth.interactor.GetStoredAccountsImpl
import ru.telvolin.estate.common.auth.interactor.InitSso
import ru.telvolin.estate.common.auth.interactor.InitSsoImpl
import ru.telvolin.estate.common.auth.model.AuthScope
import ru.telvolin.estate.common.auth.ui.SsoAuthFormListener
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.ssobox.SDKSSO

@Module(includes = [AuthModule.Bindings::class])
class AuthModule {

	/** Случайное значение state, передаваемое в настройки SSO */
	private val ssoSettingsState = UUID.randomUUID().toString()

	@Provides
	fun dispatchers(): Dispatchers =
		Dispatchers(io = kotlinx.coroutines.Dispatchers.IO, ui = kotlinx.coroutines.Dispatchers.Main)

	/**
	 * runBlocking blocks the injecting thread until the suspending initSso returns; run then drops
	 * that result and reads the repository from SDKSSOProvider.
	 */
	@Provides
	fun identityRepository(initSso: InitSso): IdentityTokenRepository =
		runBlocking { initSso() }.run { SDKSSOProvider.getRepository() }

	/**
	 * The theme comes from a private preferences file and key, both named Theme. A missing value
	 * counts as true, so the form is DARK unless false was stored. Every SSOSettings made by one
	 * module instance carries the same state value.
	 */
	@Provides
	fun ssoSettings(
		@WebSSOClientId clientId: String,
		@WebSSORedirectUrl redirectUrl: String,
		authScopes: List<AuthScope>,
		context: Context
	): SSOSettings =
		SSOSettings(
			clientId = clientId,
			redirectUrl = redirectUrl,
			scopes = authScopes.map { it.id }.toTypedArray(),
			state = ssoSettingsState,
			theme = context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
				.getBoolean("Theme", true)
				.let { if (it) FormTheme.DARK else FormTheme.LIGHT }
		)

	/**
	 * The SSO form is placed into the container whose id the component's builder was given.
	 */
	@Provides
	fun sso(
		identityTokenRepository: IdentityTokenRepository,
		authFormListener: AuthFormListener,
		ssoSettings: SSOSettings,
		@SessionContainerId containerId: Int
	): SDKSSO = SDKSSOProvider.getSdk(
		containerId,
		identityTokenRepository,
		authFormListener,
		ssoSettings
	)

	@Module
	interface Bindings {

		@Binds
		fun authenticationFormListener(impl: SsoAuthFormListener): AuthFormListener

		@Binds
		fun authorizeByUrl(impl: AuthorizeByUrlImpl): AuthorizeByUrl

		@Binds
		fun getStoredAccounts(impl: GetStoredAccountsImpl): GetStoredAccounts

		@Binds
		fun initSso(impl: InitSsoImpl): InitSso
	}
}
