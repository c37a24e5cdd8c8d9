/*
 * Binds the dashboard counters card. onCreateViewHolder inflates the given layout, and the inner
 * holder's bind casts the item to DashBoardCountersData, sends CountersClicked when the card is
 * tapped and picks one of two fixed titles from newCounters before handing on to BaseHolder.bind.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashBoardCountersData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashBoardContersDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashBoardContersDelegateHolder(parent.inflate(layout))
    }

    private inner class DashBoardContersDelegateHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws ClassCastException if this delegate is given any other item
                // type, so it must be used only for DashBoardCountersData items.
                val item = item as DashBoardCountersData
                findViewById<CardView>(R.id.cv_pay).setOnClickListener {
                    delegate.onEvent(DashboardUiEvent.CountersClicked)
                }
               // When newCounters is true the title reads as metering devices; when it is false,
               // as submitting readings.
               if(item.newCounters) {
                   findViewById<TextView>(R.id.dashboard_doors_name).text = "Приборы учета"
               } else {
                   findViewById<TextView>(R.id.dashboard_doors_name).text = "Передача показаний"
               }
            }
            super.bind(item)
        }
    }
}
