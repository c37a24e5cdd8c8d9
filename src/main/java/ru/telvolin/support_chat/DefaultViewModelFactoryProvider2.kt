/*
 * Supplies a ViewModel factory on demand. It prefers the default factory of the resolved store
 * owner and falls back to the fragment's own when the owner has none. Reading lazy.value creates
 * the owner on first use.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider2(
    private val context: HomeFragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: context.defaultViewModelProviderFactory
    }
}
