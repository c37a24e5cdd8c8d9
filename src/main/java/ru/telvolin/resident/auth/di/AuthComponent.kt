/*
 * Dagger root for the auth feature: the builder binds the context, an OkHttp client, certificate
 * ints, a local repository and two callbacks, and build hands the component back as AuthProvider,
 * so callers see only the fragment factory and the token refresher. Singleton scope gives one
 * shared instance per built component.
 */
package ru.telvolin.resident.auth.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.telvolin.resident.auth.OnAuthCancelled
import ru.telvolin.resident.auth.OnAuthComplete
import ru.telvolin.vdome.core.repositories.LocalRepository

@Component(modules = [AuthModule::class])
@Singleton
interface AuthComponent : AuthProvider {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun httpClient(httpClient: OkHttpClient): Builder

        @BindsInstance
        fun sslCertificates(@SslCertificates vararg certificates: Int): Builder

        @BindsInstance
        fun localRepository(localRepository: LocalRepository): Builder

        @BindsInstance
        fun onAuthComplete(onAuthComplete: OnAuthComplete): Builder

        @BindsInstance
        fun onAuthCancelled(onAuthCancelled: OnAuthCancelled): Builder

        fun build(): AuthProvider
    }
}
