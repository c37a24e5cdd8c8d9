/*
 * Hands out the ViewModelStore of the owner held in a Lazy, read on every call.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$43`(
    @JvmField
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The Lazy computes the owner on first access and returns the cached one afterwards.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
