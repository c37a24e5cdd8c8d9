/*
 * Fills a NewCountersMonthData row with the last reading, the month's consumption (last minus
 * first) and a month title built by the date helpers. Each holder inflates the layout given to
 * this delegate.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.utils.getDateLongNew1
import com.ub.smartresident.utils.getMonthAndYearDate
import java.math.BigDecimal
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NewCountersMonthDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<NewCountersMetersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(
        view: View
    ) : BaseHolder(view) {

        /**
         * Only NewCountersMonthData is accepted; any other item type throws ClassCastException at the
         * cast.
         */
        override fun bind(item: IItemType) {
            with(itemView) {

                item as NewCountersMonthData

                // Passing the double through toString into BigDecimal prints it without an
                // exponent, for example 1.0E7 shows as 10000000.
                findViewById<TextView>(R.id.tv_item_count).text = BigDecimal(item.lastValue.toString()).toPlainString()
                // Subtracting as BigDecimal keeps decimal digits exact: 0.3 minus 0.1 gives 0.2,
                // where double subtraction gives 0.19999999999999998.
                findViewById<TextView>(R.id.tv_item_count2).text = BigDecimal(item.lastValue.toString()).subtract(BigDecimal(item.firstValue.toString())).toPlainString()
                findViewById<TextView>(R.id.tv_item_counters_meter_name).text = getMonthAndYearDate(getDateLongNew1(item.month))
            }

            super.bind(item)
        }
    }
}
