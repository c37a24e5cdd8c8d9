/*
 * Computes CreationExtras. It tries the optional producer first and otherwise uses the owner's
 * default extras.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `DashboardScreenFragment$special$$inlined$viewModels$default$44`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A producer that is absent or returns null defers to the owner.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // Falls back to CreationExtras.Empty when the owner is not
        // HasDefaultViewModelProviderFactory.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
