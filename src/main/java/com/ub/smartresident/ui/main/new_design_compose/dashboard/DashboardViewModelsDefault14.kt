/*
 * Chooses creation extras in three steps: the caller's extras producer if one is given and yields
 * non-null, then the owner's default extras, else the empty extras.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DashboardViewModelsDefault14(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): kotlin.jvm.internal.Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (
            extrasProducer?.invoke()
        ) ?: (
            ownerDelegate.value.let({
                // The owner is read only when no producer exists or it gave null; an owner without
                // defaults yields null here, so Empty is returned.
                o ->
                (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras 
            })
        ) ?: (
            CreationExtras.Empty
        )
    }
}
