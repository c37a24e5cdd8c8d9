/*
 * Supplies the ViewModelStore held by a lazily resolved owner whenever it is invoked.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$3`(
    @JvmField
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first read of value resolves the Lazy, and later reads return the same owner.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
