/*
 * Supplies a ViewModel factory, using the lazily held owner's default factory when the owner
 * offers one and the fragment's default factory otherwise.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DashboardViewModelsDefault25(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): kotlin.jvm.internal.Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner on the first call; subsequent calls reuse the owner it produced.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory  ?: fragment.defaultViewModelProviderFactory
    }
}
