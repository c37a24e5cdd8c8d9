/*
 * Dagger module that makes Contract.Presenter injectable by handing out SdkPresenterImpl, which
 * Dagger must be able to construct.
 */
package ru.telvolin.push.di

import dagger.Binds
import dagger.Module

import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkPresenterImpl

@Module
internal abstract class SdkPresenterModule {

    @Binds
    internal abstract fun bindSdkPresenter(presenter: SdkPresenterImpl): Contract.Presenter
}
