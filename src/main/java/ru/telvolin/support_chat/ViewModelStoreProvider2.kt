package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Provides the ViewModelStore of the lazily resolved owner.
internal class ViewModelStoreProvider2(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved on the first call, and later calls reuse the same owner.
        return viewModelLazy.value.viewModelStore
    }
}
