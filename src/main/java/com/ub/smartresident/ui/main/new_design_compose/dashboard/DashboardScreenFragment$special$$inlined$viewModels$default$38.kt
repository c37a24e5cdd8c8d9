/*
 * Returns the lazily resolved owner's ViewModelStore each time it is called.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$38`(
    @JvmField
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The Lazy is resolved on the first read of value and cached from then on.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
