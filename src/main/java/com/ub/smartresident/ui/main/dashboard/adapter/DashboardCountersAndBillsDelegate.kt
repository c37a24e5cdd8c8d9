/*
 * Binds the counters-and-bills row. Its only behavior is that tapping the pay card sends
 * BillsClicked through the shared events delegate.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardCountersAndBillsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardCountersAndBillsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCountersAndBillsHolder(parent.inflate(layout))
    }

    private inner class DashboardCountersAndBillsHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast only checks the type; no field of DashboardCountersAndBillsData is
                // read, so nothing in the view depends on the item's content.
                item as DashboardCountersAndBillsData

                // The event carries no item data, so the listener behaves the same whichever item
                // is bound.
                findViewById<CardView>(R.id.cv_pay).setOnClickListener {
                    delegate.onEvent(DashboardUiEvent.BillsClicked)
                }
            }
            super.bind(item)
        }
    }
}
