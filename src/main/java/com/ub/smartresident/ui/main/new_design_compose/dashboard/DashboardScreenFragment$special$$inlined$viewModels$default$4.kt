/*
 * Resolves CreationExtras from an optional producer first, and otherwise from the owner's
 * defaults.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `DashboardScreenFragment$special$$inlined$viewModels$default$4`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // Either a null producer or a null result from it leads on to the owner lookup.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // The empty extras are used whenever the owner has no default factory.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
