/*
 * Combines the auth token repository and the inner token repository into one TokenInteractor for
 * the authorization graph.
 */
package ru.telvolin.cashback_sdk.di.networkmodules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractorImpl
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

@Module
internal class TokenInteractorModule {
    @Provides
    @Singleton
    fun provideTokenInteractor(
        authTokenRepository: AuthTokenRepository,
        innerTokenRepository: InnerTokenRepository,
    ): TokenInteractor {
        return TokenInteractorImpl(authTokenRepository, innerTokenRepository)
    }
}
