/*
 * Supplies BrowserViewModel to the browser subcomponent through ViewModelProvider, using the owner
 * bound in that subcomponent's builder, so the instance lives in that owner's store.
 */
package ru.telvolin.push.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import dagger.Module
import dagger.Provides

import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.di.scopes.BrowserScope
import ru.telvolin.push.presentation.browser.BrowserViewModel
import ru.telvolin.push.sdk.PushSdkClient

/**
 * Набор зависимостей для окна внутреннего браузера.
 */
@Module
internal class SdkBrowserModule {

    /**
     * Runs only from the initializer below, and only when the store holds no BrowserViewModel yet.
     */
    private fun createViewModel(
        pushSdkClient: PushSdkClient,
        hostCheckUseCase: HostCheckUseCase
    ) = BrowserViewModel(pushSdkClient, hostCheckUseCase)

    @Provides
    @BrowserScope
    fun providesViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        pushSdkClient: PushSdkClient,
        hostCheckUseCase: HostCheckUseCase
    ): BrowserViewModel {
        val factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(BrowserViewModel::class) { createViewModel(pushSdkClient, hostCheckUseCase) }
        }.build()

        // If the store already holds a BrowserViewModel, it is returned and the initializer is not
        // run.
        return ViewModelProvider(viewModelStoreOwner, factory).get(BrowserViewModel::class.java)
    }
}
