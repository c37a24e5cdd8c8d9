package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the view model store owner from the given producer.
class `DashboardScreenFragment$special$$inlined$viewModels$default$7`(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    /**
     * Calls ownerProducer on every invoke and keeps nothing, so repeated calls repeat its work.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
