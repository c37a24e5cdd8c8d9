/*
 * Supplies the authorization view model to Dagger, built from whatever TokenInteractor the graph
 * provides.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Module
import dagger.Provides
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel

@Module
internal class AuthorizationModule {
    /**
     * Unscoped, so each request creates a new view model.
     */
    @Provides
    fun provideViewModel(tokenInteractor: TokenInteractor) = AuthorizationViewModel(
        tokenInteractor = tokenInteractor
    )
}
