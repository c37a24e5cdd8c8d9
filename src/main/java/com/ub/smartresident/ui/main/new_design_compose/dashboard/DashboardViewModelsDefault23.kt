/*
 * Returns the view model store of the lazily held owner, which is resolved on the first call and
 * reused on later ones.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DashboardViewModelsDefault23(private val ownerDelegate: Lazy<ViewModelStoreOwner>): kotlin.jvm.internal.Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
