/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when it exposes one,
 * otherwise the fragment's own default factory.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$30`(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Resolves the Lazy owner on first access.
        val owner = ownerDelegate.value
        // The safe cast gives null for owners lacking a default factory, so the fragment's factory
        // covers that case.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
