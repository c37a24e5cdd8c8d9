/*
 * Calls the wrapped producer anew each time and passes its owner straight through.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$42`(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
