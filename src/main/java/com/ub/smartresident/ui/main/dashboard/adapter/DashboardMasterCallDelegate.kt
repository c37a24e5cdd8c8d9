/*
 * Supplies the dashboard list with the master-call card row, whose card sends CallMasterClicked
 * through the shared EventsDelegate when tapped. The holder reads nothing from the bound item
 * except its type.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardMasterCallData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardMasterCallDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardMasterCallHolder(parent.inflate(layout))
    }

    private inner class DashboardMasterCallHolder(view: View) : BaseHolder(view) {
        /**
         * The click listener is set again on every bind, replacing the one from an earlier bind of
         * this recycled view. If the layout has no such card, the safe call skips it.
         */
        override fun bind(item: IItemType) {
            // The cast fails with ClassCastException if the adapter routes another item type here.
            with(item as DashboardMasterCallData) {
                itemView.apply {
                    findViewById<CardView>(R.id.cv_dashboard_master_call)?.setOnClickListener {
                        delegate.onEvent(DashboardUiEvent.CallMasterClicked)
                    }
                }
            }
            super.bind(item)
        }
    }
}
