/*
 * Builds the CreationExtras for a view model. A supplied producer wins, and the owner's defaults
 * serve as the fallback.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `DashboardScreenFragment$special$$inlined$viewModels$default$29`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // An owner without a default factory yields CreationExtras.Empty rather than null.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
