package ru.telvolin.push.di

import androidx.lifecycle.ViewModelStoreOwner

import dagger.BindsInstance
import dagger.Subcomponent

import ru.telvolin.push.di.scopes.NspkScope
import ru.telvolin.push.nspk.presentation.NspkActivity

/**
 * Набор зависимостей для окна НСПК.
 */
@NspkScope
@Subcomponent(modules = [SdkNspkModule::class])
internal interface NspkSubComponent {

    /**
     * Внедрить зависимости в окно НСПК.
     *
     * [activity] - экземпляр окна НСПК.
     */
    fun inject(activity: NspkActivity)

    /**
     * Строитель сабкомпонента [NspkSubComponent].
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Указать владельца [ViewModelStore].
         * [owner] - владелец стора
         */
        fun withViewModelStoreOwner(
            @BindsInstance owner: ViewModelStoreOwner
        ): Builder

        /**
         * Создать экземпляр [NspkSubComponent].
         */
        fun build(): NspkSubComponent
    }
}
