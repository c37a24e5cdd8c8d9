/*
 * Dagger component for the profile feature that combines builder-supplied instances with
 * ProfileModule bindings and exposes the graph only as ProfileProvider. Each builder setter must
 * be called before build(), since none of the bound instances is nullable.
 */
package ru.telvolin.vdome.resident.profile.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.telvolin.resident.auth.interactor.RefreshToken
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.profile.interactor.HandleTokenError

@Component(modules = [ProfileModule::class])
internal interface ProfileComponent : ProfileProvider {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun refreshSsoToken(refreshToken: RefreshToken): Builder

        @BindsInstance
        fun localRepository(localRepository: LocalRepository): Builder

        @BindsInstance
        fun sslCertificates(@SslCertificates vararg certificates: Int): Builder

        @Suppress("DEPRECATION")
        @BindsInstance
        fun handleTokenError(handleTokenError: HandleTokenError): Builder

        fun build(): ProfileProvider
    }
}
