/*
 * Dashboard card that hosts the Compose AccessSummary inside a ComposeView, forwarding its
 * individual-access and vehicle-access clicks to the delegate as DashboardUiEvents. The content is
 * set once when the holder is created and set again on every bind.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardAccessRequestData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.access.ui.summary.AccessSummary

class DashboardAccessDelegate(
    @LayoutRes private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        DashboardPartnerServicesInfoHolder(parent.inflate(layout).apply {
            // Setting the content at creation means the card has content even before its first
            // bind.
            findViewById<ComposeView>(R.id.summaryView).apply {
                // Dispose the Composition when the view's
                // LifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                setContent {
                    AccessSummary(
                        onIndividualAccessClick = { delegate.onEvent(DashboardUiEvent.IndividualAccessClicked) },
                        onVehicleAccessClick = { delegate.onEvent(DashboardUiEvent.VehicleAccessClicked) }
                    )
                }

            }

        })


    private inner class DashboardPartnerServicesInfoHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            // Any other item type throws here; the cast item's data is not used, so each bind only
            // re-sets the same callbacks.
            item as DashboardAccessRequestData

            findViewById<ComposeView>(R.id.summaryView).setContent {
                AccessSummary(
                    onIndividualAccessClick = { delegate.onEvent(DashboardUiEvent.IndividualAccessClicked) },
                    onVehicleAccessClick = { delegate.onEvent(DashboardUiEvent.VehicleAccessClicked) }
                )
            }


            // Called after the content is set, so the base holder's bind runs once the card is
            // ready.
            super.bind(item)
        }
    }
}
