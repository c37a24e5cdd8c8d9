/*
 * Returns the view model store of the lazily held owner; the first call resolves that owner, and
 * later calls reuse it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DashboardViewModelsDefault13(private val ownerDelegate: Lazy<ViewModelStoreOwner>): kotlin.jvm.internal.Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
