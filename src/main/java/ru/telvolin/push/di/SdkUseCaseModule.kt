/*
 * Dagger module that supplies DecoratePhoneNumberUseCaseImpl wherever DecoratePhoneNumberUseCase
 * is injected, such as the notification presenter.
 */
package ru.telvolin.push.di

import dagger.Binds
import dagger.Module

import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl

@Module
internal abstract class SdkUseCaseModule {

    @Binds
    internal abstract fun bindDecoratePhoneNumberUseCase(useCase: DecoratePhoneNumberUseCaseImpl): DecoratePhoneNumberUseCase
}
