package ru.telvolin.push.di

import androidx.lifecycle.ViewModelStoreOwner

import dagger.BindsInstance
import dagger.Subcomponent

import ru.telvolin.push.di.scopes.BrowserScope
import ru.telvolin.push.presentation.browser.SdkWebActivity

/**
 * Набор зависимостей для окна внутреннего браузера.
 */
@BrowserScope
@Subcomponent(modules = [SdkBrowserModule::class])
internal interface BrowserSubComponent {

    /**
     * Внедрить зависимости в окно браузера.
     *
     * [activity] - экземпляр окна внутреннего браузера.
     */
    fun inject(activity: SdkWebActivity)

    /**
     * Строитель сабкомпонента [BrowserSubComponent]
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Указать владельца [ViewModelStore] для [BrowserViewModel].
         * [owner] - владелец стора
         */
        fun withViewModelStoreOwner(
            @BindsInstance owner: ViewModelStoreOwner
        ): Builder

        /**
         * Создать экземпляр [BrowserSubComponent].
         */
        fun build(): BrowserSubComponent
    }
}
