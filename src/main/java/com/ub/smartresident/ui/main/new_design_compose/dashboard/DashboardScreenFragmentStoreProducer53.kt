/*
 * Returns the ViewModelStore that holds the view model, read from the owner on each call.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the store of the lazily resolved owner.
class `DashboardScreenFragment$special$$inlined$viewModels$default$53`(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * The owner is resolved lazily on the first read and then reused.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
