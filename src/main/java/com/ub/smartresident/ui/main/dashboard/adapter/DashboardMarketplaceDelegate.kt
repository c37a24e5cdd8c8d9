/*
 * Supplies the dashboard list with its marketplace summary row, which is drawn by a Compose view
 * inside an inflated layout. onCreateViewHolder inflates the layout and gives the summary a first
 * composition with no basket amount. Each later bind replaces that composition with one built from
 * the item's basket total. Every tap on the summary is turned into a DashboardUiEvent and sent
 * through the shared EventsDelegate.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardMarketplaceData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.marketplace.catalog.MarketPlaceSummary
import ru.telvolin.vdome.resident.marketplace.catalog.State

class DashboardMarketplaceDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) :
    IDelegateAdapter {

    /**
     * Sets a placeholder composition so the row can draw before bind runs; bind always replaces
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        view.findViewById<ComposeView>(R.id.summaryView).apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // not when the row is detached, so a recycled row keeps its composition between binds.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Initial content without a basket amount until the item is bound
            setContent {
                // The three callbacks are positional: marketplace, basket, then orders. bind must
                // pass them in the same order or taps will send the wrong events.
                MarketPlaceSummary(
                    State(null),
                    {
                        delegate.onEvent(DashboardUiEvent.MarketplaceClicked)
                    },
                    {
                        delegate.onEvent(DashboardUiEvent.BasketClicked)
                    },
                    {
                        delegate.onEvent(DashboardUiEvent.OrdersClicked)
                    }
                )
            }
        }
        return DashboardPartnerServicesInfoHolder(view)
    }

    private inner class DashboardPartnerServicesInfoHolder(view: View) : BaseHolder(view) {
        /**
         * Throws ClassCastException if the item is not DashboardMarketplaceData. Each call
         * replaces the whole summary composition.
         */
        override fun bind(item: IItemType) {
            with(item as DashboardMarketplaceData) {
                itemView.apply {
                    findViewById<ComposeView>(R.id.summaryView).apply {
                        setContent {
                            // Any basket total that is null, zero or negative becomes null, the
                            // same state as the placeholder. For example, 0 gives null and 350
                            // stays 350.
                            MarketPlaceSummary(
                                State(
                                    basketTotalAmount?.takeIf { it > 0 },
                                ),
                                {
                                    delegate.onEvent(DashboardUiEvent.MarketplaceClicked)
                                },
                                {
                                    delegate.onEvent(DashboardUiEvent.BasketClicked)
                                },
                                {
                                    delegate.onEvent(DashboardUiEvent.OrdersClicked)
                                }
                            )
                        }
                    }
                }
            }
            super.bind(item)
        }
    }
}
