/*
 * Dagger module that maps the token repository and interactor interfaces to their implementations
 * as singletons. Dagger must be able to build each Impl itself, through an injectable constructor
 * or another binding.
 */
package ru.telvolin.push.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.domain.TokensInteractorImpl
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.token.TokensRepositoryImpl

@Module
internal abstract class SdkTokensModule {

    @Singleton
    @Binds
    abstract fun tokensRepository(instance: TokensRepositoryImpl): TokensRepository

    @Singleton
    @Binds
    abstract fun tokensInteractor(instance: TokensInteractorImpl): TokensInteractor
}
