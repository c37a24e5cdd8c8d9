/*
 * Renders the same meter reading row as NewCountersDelegate from NewCountersData but sets no click
 * listener, so these rows are display only. The holder is inflated from the given layout. Its bind
 * fills the name, the number, the icon, the value with its unit and the last reading date, all
 * picked by the typeMeter string. The label, icon and unit tables repeat those in
 * NewCountersDelegate, so a new type code has to be added in both for the two lists to match.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersMetersUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.NewCountersData
import com.ub.smartresident.utils.getDate
import com.ub.smartresident.utils.getDateLongNew1

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NewCountersStatsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<NewCountersMetersUiEvent>,
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return CountersMetersStubHolder(parent.inflate(layout))
    }

    private inner class CountersMetersStubHolder(private val view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The cast throws for any item that is not NewCountersData, so the adapter must hand
            // this delegate only such items.
            val item : NewCountersData = item as NewCountersData
            // Matching is exact and case-sensitive. Unmatched or null type codes show the fallback
            // label.
            view.findViewById<TextView>(R.id.tv_item_counters_meter_name).text =
                when (item.typeMeter) {
                    "ELECTRICITY" -> "Электричество"
                    "HOT_WATER" -> "Горячая вода"
                    "GAS" -> "Газ"
                    "COLD_WATER" -> "Холодная вода"
                    "HEATING" -> "Отопление"
                    else -> "Неизвестно"
                }
            view.findViewById<TextView>(R.id.tv_item_counters_meter_number).text = "N" + item.number


            // Unrecognised types clear the icon.
            when (item.typeMeter){
                "ELECTRICITY" -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageResource(R.drawable.ic_electricity)
                "HOT_WATER" -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageResource(R.drawable.ic_hot_water)
                "GAS" -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageResource(R.drawable.ic_gas)
                "COLD_WATER" -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageResource(R.drawable.ic_cold_water)
                "HEATING" -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageResource(R.drawable.ic_heat)
                else -> view.findViewById<ImageView>(R.id.iv_item_counters_meter_icon).setImageDrawable(null)
            }

            // The value and unit join with no space, so value 3.2 with HEATING reads as 3.2Гкал.
            // Unknown types use the cubic-metre unit.
            view.findViewById<TextView>(R.id.tv_item_counters_meter_date_info).text = "Текущие показания: ${item.value}" +
                    when(item.typeMeter){
                        "ELECTRICITY" -> "кВт/ч"
                        "HOT_WATER" -> "м3"
                        "GAS" -> "м3"
                        "COLD_WATER" -> "м3"
                        "HEATING" -> "Гкал"
                        else -> "м3"
                    }

            // Both the value and the date gate the date text. A blank value, or the " - "
            // placeholder, shows the dash even when lastDate is set.
            if (!item.value.isNullOrBlank() && item.value != " - " && !item.lastDate.isNullOrEmpty() && item.lastDate.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_item_counters_meter_date).text = "Дата последнего показания: ${getDate(getDateLongNew1(item.lastDate))}"
            } else {
                view.findViewById<TextView>(R.id.tv_item_counters_meter_date).text = "Дата последнего показания: - "
            }
            super.bind(item)
        }
    }
}
