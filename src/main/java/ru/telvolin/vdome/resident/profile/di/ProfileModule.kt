/*
 * Binds the profile interfaces to implementations that Dagger builds through their @Inject
 * constructors. Resolving GetProfile pulls in InitProfileImpl, which needs Context, the token
 * source, the @SslCertificates array and the logger. The token source in turn needs
 * LocalRepository and RefreshToken, both supplied by the component builder. No binding is scoped,
 * so every request creates a new instance.
 */
package ru.telvolin.vdome.resident.profile.di

import dagger.Binds
import dagger.Module
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.utils.ILogger
import ru.telvolin.vdome.resident.profile.interactor.GetProfile
import ru.telvolin.vdome.resident.profile.interactor.GetProfileImpl
import ru.telvolin.vdome.resident.profile.interactor.InitProfile
import ru.telvolin.vdome.resident.profile.interactor.InitProfileImpl
import ru.telvolin.vdome.resident.profile.interactor.InitProfileImpl.AccessTokenSourceImpl
import ru.telvolin.vdome.resident.profile.interactor.InitProfileImpl.ProfileLogger

@Module(
    includes = [ProfileModule.Interactors::class],
)
internal class ProfileModule {
    @Module
    interface Interactors {
        @Binds
        fun getProfile(impl: GetProfileImpl): GetProfile

        @Binds
        fun initProfile(impl: InitProfileImpl): InitProfile

        @Binds
        fun accessTokenSource(impl: AccessTokenSourceImpl): AccessTokenSource

        @Binds
        fun logger(impl: ProfileLogger): ILogger
    }
}
