/*
 * Picks CreationExtras for a ViewModel: a non-null result from the given producer wins, else the
 * owner's default extras, else Empty when the owner has no default factory.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DashboardViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer?.invoke()
        if (factory != null) return factory

        // The lazy owner is resolved only when the producer gives no extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
