/*
 * Gives back the ViewModelStore of an owner that is looked up lazily, reading it afresh on each
 * call.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$28`(
    @JvmField
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading value resolves the Lazy on the first call and reuses that owner afterwards.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
