/*
 * Binds one meter row of the counters statistics list: its name, type icon and number, plus up to
 * four tariff rows that each show a tariff name, a reading and a consumption. Each bind first
 * hides every tariff view and then reveals only as many rows as the item has readings. Last, it
 * puts a click listener on the whole row that sends StatisticsClicked with the bound meter item
 * through the shared EventsDelegate.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data.CountersStatisticsItemData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiEvent
import com.ub.smartresident.utils.setIconMeterResource
import com.ub.smartresident.utils.roundToDecimals

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class CountersStatisticsItemDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersStatisticsUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = CountersStatisticsItemHolder(parent.inflate(layout))

    private inner class CountersStatisticsItemHolder(view: View): BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                val data = (item as CountersStatisticsItemData).meterItem


                findViewById<TextView>(R.id.tv_item_counters_statistics_name)?.text = data.name
                findViewById<ImageView>(R.id.iv_item_counters_statistics_icon)?.setIconMeterResource(data.type)

                // The meter number is passed to the counters_statistics_number string resource as
                // a format argument rather than shown raw.
                findViewById<TextView>(R.id.tv_item_counters_statistics_number)?.text = context.getString(
                    R.string.counters_statistics_number,
                    data.number
                )

                // Holders are recycled, so without this reset the extra rows from an earlier meter
                // would stay visible; for example, after binding four readings, a meter with two
                // must show only rows one and two.
                hideAllTarifs(this)


                val lastReadings = data.lastReadings

                // A null list leaves every tariff row hidden. Indexes from 3 upward all resolve to
                // the fourth row's views, so with five readings the fifth overwrites the fourth.
                lastReadings?.forEachIndexed { index, lastReading ->
                    val nameView = getTarifNameTextView(this, index)
                    nameView.text = lastReading.tariffName ?: "Unknown" // safe handling of nullable string
                    nameView.show(true)

                    val meterView = getTarifMeterTextView(this, index)
                    if (data.isSmart) {
                        // Smart meters keep four decimal places. A null value or consumption sets
                        // null text, which a TextView shows as empty.
                        meterView.text = lastReading.value?.toFloat()?.roundToDecimals(4)?.toString()

                    } else {
                        // Other meters are rounded to whole units and cut to Int because a Float
                        // prints with a decimal part: 12.0f gives "12.0", while 12 gives "12".
                        meterView.text =
                            lastReading.value?.toFloat()?.roundToDecimals(0)?.toInt()?.toString() // Convert Float to Int
                    }
                    meterView.show(true)

                    val usageView = getTarifUsageTextView(this, index)
                    if (data.isSmart) {

                        usageView.text = lastReading.consumption?.toFloat()?.roundToDecimals(4)?.toString()
                    } else {
                        usageView.text =
                            lastReading.consumption?.toFloat()?.roundToDecimals(0)?.toInt()?.toString() // Convert Float to Int
                    }
                    usageView.show(true)
                }

                // The listener is replaced on every bind, so it always carries the meter item
                // bound now and not one from an earlier binding.
                setOnClickListener {
                    delegate.onEvent(CountersStatisticsUiEvent.StatisticsClicked(data))
                }
            }

            super.bind(item)
        }


        // Covers exactly indexes 0 to 3, the four rows the lookup helpers can return.
        private fun hideAllTarifs(parent: View) {
            for (i in 0..3) {
                getTarifNameTextView(parent, i).show(false)
                getTarifMeterTextView(parent, i).show(false)
                getTarifUsageTextView(parent, i).show(false)
            }
        }

        // The three lookup helpers share the same index scheme, so a tariff's name, reading and
        // usage always land on the same row.
        private fun getTarifNameTextView(parent: View, index: Int): TextView {
            return when (index) {
                0 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_tarif_first)
                1 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_tarif_second)
                2 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_tarif_third)
                else -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_tarif_fourth)
            }
        }

        private fun getTarifMeterTextView(parent: View, index: Int): TextView {
            return when (index) {
                0 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_meters_first)
                1 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_meters_second)
                2 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_meters_third)
                else -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_meters_fourth)
            }
        }

        private fun getTarifUsageTextView(parent: View, index: Int): TextView {
            return when (index) {
                0 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_usage_first)
                1 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_usage_second)
                2 -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_usage_third)
                else -> parent.findViewById<TextView>(R.id.tv_item_counters_statistics_usage_fourth)
            }
        }

    }
}
