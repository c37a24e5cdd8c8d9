/*
 * Calls the wrapped owner producer on every invoke and returns its result, caching nothing, so
 * each call asks anew.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class DashboardViewModelsDefault12(private val ownerProducer: Function0<ViewModelStoreOwner>): kotlin.jvm.internal.Lambda<ViewModelStoreOwner>(0), kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
