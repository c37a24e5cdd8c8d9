/*
 * Produces the CreationExtras used when a view model is created. It checks its sources in a fixed
 * priority, so a caller-supplied producer overrides whatever the owner offers.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the given extras if any, else the owner's defaults, else empty extras.
class `DashboardScreenFragment$special$$inlined$viewModels$default$49`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null result returns early, so in that case the lazy owner is never read or
        // resolved.
        extrasProducer?.invoke()?.let { return it }
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
