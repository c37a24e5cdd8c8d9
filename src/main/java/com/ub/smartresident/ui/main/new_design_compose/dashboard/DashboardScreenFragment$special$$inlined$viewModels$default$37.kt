/*
 * Delegates to ownerProducer on every call, so any caching of the owner is left to that producer.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class `DashboardScreenFragment$special$$inlined$viewModels$default$37`(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
