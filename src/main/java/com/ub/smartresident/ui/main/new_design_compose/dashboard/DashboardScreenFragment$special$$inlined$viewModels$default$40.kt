/*
 * Returns a ViewModelProvider.Factory. It prefers the owner's default factory and otherwise uses
 * the fragment's.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$40`(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Obtaining value here forces the Lazy owner on first use.
        val owner = ownerDelegate.value
        // The cast is null when the owner offers no default factory, and the elvis then switches
        // to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
