/*
 * Supplies the dashboard list with the partner-services row. Tapping its "order service" text
 * sends OrderPartnerServiceClicked through the shared EventsDelegate, and the holder reads nothing
 * from the item except its type.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardPartnerServicesData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardPartnerServicesDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardPartnerServicesHolder(parent.inflate(layout))
    }

    private inner class DashboardPartnerServicesHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(item as DashboardPartnerServicesData) {
                itemView.apply {
                    // Every bind sets a fresh listener, replacing the one from the previous bind
                    // of the recycled view. The safe call skips this if the layout has no such
                    // text view.
                    findViewById<TextView>(R.id.tv_dashboard_partner_services_order_service)?.setOnClickListener {
                        delegate.onEvent(DashboardUiEvent.OrderPartnerServiceClicked)
                    }
                }
            }
            super.bind(item)
        }
    }
}
