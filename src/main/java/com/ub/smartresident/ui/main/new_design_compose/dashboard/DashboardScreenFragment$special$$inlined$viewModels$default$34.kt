/*
 * Produces CreationExtras, taking a producer's result first and otherwise the owner's default
 * extras.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `DashboardScreenFragment$special$$inlined$viewModels$default$34`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // When there is no producer, or it returns null, the lookup moves on to the owner.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // Owners that are not HasDefaultViewModelProviderFactory fall back to
        // CreationExtras.Empty.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
