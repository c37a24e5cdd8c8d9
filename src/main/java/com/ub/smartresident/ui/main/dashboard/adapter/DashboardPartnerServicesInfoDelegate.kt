/*
 * Supplies the dashboard list with the partner-services info row. Tapping its contacts icon sends
 * ContactsYKClicked through the shared EventsDelegate, and the holder reads nothing from the item
 * except its type.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardPartnerServicesInfoData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardPartnerServicesInfoDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardPartnerServicesInfoHolder(parent.inflate(layout))
    }

    private inner class DashboardPartnerServicesInfoHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(item as DashboardPartnerServicesInfoData) {
                itemView.apply {
                    // There is no safe call here, so the layout must contain iv_contacts or bind
                    // throws. Each bind replaces the earlier listener.
                    findViewById<ImageView>(R.id.iv_contacts).setOnClickListener {
                        delegate.onEvent(DashboardUiEvent.ContactsYKClicked)
                    }
                }
            }
            super.bind(item)
        }
    }
}
