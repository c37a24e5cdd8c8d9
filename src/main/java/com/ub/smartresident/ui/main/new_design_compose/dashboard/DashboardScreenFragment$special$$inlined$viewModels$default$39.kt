/*
 * Supplies CreationExtras. A non-null producer result comes first, then the owner's default
 * extras, then an empty set.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class `DashboardScreenFragment$special$$inlined$viewModels$default$39`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A non-null producer result returns straight away and skips the owner entirely.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // An owner without a default factory gives CreationExtras.Empty, so the result is never
        // null.
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
