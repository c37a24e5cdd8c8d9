/*
 * Yields the ViewModelStore of the owner behind a Lazy, fetched again on each invocation.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$33`(
    @JvmField
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first access to value triggers the Lazy, and the same owner is reused afterwards.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
