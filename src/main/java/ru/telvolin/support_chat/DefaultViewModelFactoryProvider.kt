/*
 * Supplies a ViewModel factory when asked: it resolves the lazy store owner and returns that
 * owner's default factory if it has one, otherwise the fragment's own.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Провайдер фабрики, начало:
 *  Фрагмент -> androidx.fragment.app.FragmentViewModelLazyKt.viewModels.factoryPromise
 */
internal class DefaultViewModelFactoryProvider(
    private val fragment: AppealInfoFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the lazy owner on the first call.
        val storeOwner = viewModelLazy.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
