/*
 * Binds one meter row of the counters meters list from a CountersMetersItemData.
 * onCreateViewHolder inflates the supplied layout, and on each bind the inner holder fills the
 * name, number, icon, reading window, last readings and banners. bind works out once whether
 * today's day of month falls in the meter's reading window and passes that flag to the helpers, so
 * the date line, the period-closed banner and the fill button all follow the same rule. Taps are
 * not handled here; they are forwarded as CountersMetersUiEvent through the EventsDelegate. The
 * multitariff expanded state comes in with each item instead of being kept in the holder.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.CountersMetersItemData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent
import com.ub.smartresident.utils.setIconMeterResource
import com.ub.smartresident.utils.roundToDecimals
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.kotlin.extensions.convertCommaToDot
import java.text.NumberFormat
import org.joda.time.DateTime
import org.joda.time.Months
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

/**
 * layout is the row resource inflated for each holder; delegate receives the fill and
 * multitariff-toggle events raised from any row.
 */
class CountersMetersItemDelegate(private val layout: Int, private val delegate: EventsDelegate<CountersMetersUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        CountersMetersItemHolder(parent.inflate(layout))

    private inner class CountersMetersItemHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // Views inside bind are looked up with findViewById and a safe call, so a layout
            // lacking one of these ids just skips that part.
            with(itemView) {
                // The cast throws if this delegate is handed any other item type.
                val itemData = (item as CountersMetersItemData)
                val meterData = itemData.meterItem
                val currentDay = DateTime.now().dayOfMonth
                val settings = meterData.settings
                // A null settings object or a missing day falls back to 0 and 31, so the window
                // 0..31 contains every day and the meter counts as open today.
                val startReadingDay = (settings?.startReadingDay ?: 0)
                val lastReadingDay = (settings?.lastReadingDay ?: 31)
                // A window that crosses the month end (start 25, last 5) covers the days from the
                // start to the month end and from the month start to the last day.
                val isTodayInReadingPeriod = if (startReadingDay <= lastReadingDay)
                    currentDay in startReadingDay..lastReadingDay
                else
                    currentDay >= startReadingDay || currentDay <= lastReadingDay

                findViewById<TextView>(R.id.tv_item_counters_meter_name)?.text = meterData.name
                findViewById<TextView>(R.id.tv_item_counters_meter_number)?.text =
                    context.getString(R.string.counters_meters_number, meterData.number)

                findViewById<ImageView>(R.id.iv_item_counters_meter_icon)?.setIconMeterResource(meterData.type)

                initReadingDatesView(this, settings, meterData.isSmart, isTodayInReadingPeriod)
                // itemData.index is passed so that the multitariff toggle event can name this
                // row's position.
                initLastReadingViews(this, meterData, itemData.showMultitarifData, itemData.index)

                // Smart meters get this info banner and, by the checks below, never get the fill
                // button, the date line or the period-closed banner.
                findViewById<TextView>(R.id.banner_item_counters_meter_info_smart)?.show(meterData.isSmart)
                initMeterExpiringBanner(this, meterData)
                initMeterPeriodClosedBanner(this, meterData, isTodayInReadingPeriod, settings)
                findViewById<Button>(R.id.btn_item_counters_meter_fill)?.apply {
                    // As in the period-closed banner, a null isDepositionOutOfPeriodAllowed counts
                    // as not allowed.
                    show(!meterData.isSmart && (isTodayInReadingPeriod || settings?.isDepositionOutOfPeriodAllowed == true))
                    setOnClickListener {
                        delegate.onEvent(CountersMetersUiEvent.FillMeterClicked(meterData))
                    }
                }

                super.bind(item)
            }
        }

        private fun initReadingDatesView(
            container: View,
            settings: MeterItem.Settings?,
            isMeterSmart: Boolean,
            isTodayInReadingPeriod: Boolean
        ) {
            with (container) {
                findViewById<TextView>(R.id.tv_item_counters_meter_date_info)?.apply {
                    val startReadingDay = settings?.startReadingDay
                    val lastReadingDay = settings?.lastReadingDay

                    // The date line needs both days present; unlike bind's 0 and 31 defaults, a
                    // missing day hides the line instead of showing a default.
                    val isDateInfoVisible = startReadingDay != null && lastReadingDay != null &&
                            !isMeterSmart &&
                            (isTodayInReadingPeriod || settings?.isDepositionOutOfPeriodAllowed == true)
                    show(isDateInfoVisible)
                    if (isDateInfoVisible) {
                        text = context.getString(
                            R.string.counters_meters_date_period,
                            startReadingDay,
                            lastReadingDay
                        )

                        // Visibility already requires a non-smart meter that is in the window or
                        // allowed out of it, so the negative colour marks just the out-of-window
                        // case where filling is still allowed; inside the window the text stays
                        // secondary.
                        this.setTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    if (!isMeterSmart && !isTodayInReadingPeriod
                                        && settings?.isDepositionOutOfPeriodAllowed == true
                                    )
                                        R.color.textLightNegative
                                    else
                                        R.color.textLightSecondary
                                )
                            )
                        )
                    }
                }
            }
        }

        private fun initLastReadingViews(container: View, meterData: MeterItem, isMultitarifDataExpanded: Boolean, index: Int) {
            // A null tariffsCount is treated as 0, which goes down the single-tariff path.
            val tariffsCount = meterData.tariffsCount ?: 0

            with (container) {
                findViewById<TextView>(R.id.tv_item_counters_meter_last_data)?.apply {
                    show(meterData.lastReadingDate != null)
                    // The last-reading line turns the negative colour whenever needDeposition is
                    // set.
                    this.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                if (meterData.needDeposition)
                                    R.color.textLightNegative
                                else
                                    R.color.textLightSecondary
                            )
                        )
                    )

                    meterData.lastReadingDate?.let {
                        // With more than one tariff the summary line shows only the date, and the
                        // per-tariff values go to the grid below; otherwise it shows the first
                        // reading's value, where a null list or null value gives 0.0.
                        text =
                            if (tariffsCount > 1)
                                context.getString(
                                    R.string.counters_meters_last_data_multitarif,
                                    getDateWithDotsShort(it)
                                )
                            else {
                                // The value is rounded to 4 decimals for smart meters and 0
                                // otherwise, then formatted with the default locale's NumberFormat
                                // with grouping off, so 1234 prints as 1234 and not 1,234, and the
                                // result goes through convertCommaToDot.
                                context.getString(
                                    R.string.counters_meters_last_data,
                                    getDateWithDotsShort(it),
                                    NumberFormat.getInstance().apply { isGroupingUsed = false }.format(
                                        (meterData.lastReadings?.first()?.value ?: 0.0).roundToDecimals(
                                            if (meterData.isSmart) 4 else 0
                                        )
                                    ).convertCommaToDot()
                                )
                            }
                    }
                }
                
                findViewById<ImageView>(R.id.iv_item_counters_meter_show_multitarif_last_data)?.apply {
                    show(meterData.tariffsCount ?: 0 > 1)
                    // The rotation animates over 500 ms to 180 degrees when expanded and back to 0
                    // when collapsed; the holder keeps no state, so the arrow turns only when bind
                    // runs again with a changed showMultitarifData.
                    animate().setDuration(500L).rotation(if (isMultitarifDataExpanded)180F else 0F )

                    setOnClickListener {
                        // The event carries the row index and the opposite of the current state,
                        // so the receiver has to rebuild the item for the row to change.
                        delegate.onEvent(CountersMetersUiEvent.ShowMultitarifDataClicked(index, !isMultitarifDataExpanded))
                    }
                }
                
                findViewById<GridLayout>(R.id.gl_item_counters_meter_last_data_multitarif)?.apply {
                    show(isMultitarifDataExpanded)
                }
                
                // The four name slots are hidden first, and the fifth slot too, because
                // getTarifSumTextView(container, 0) resolves to the fifth; this clears rows left
                // over from an earlier bind of this holder.
                if ((meterData.tariffsCount ?: 0) > 1) {
                    (0..3).forEach { getTarifNameTextView(container, it).show(false) }
                    getTarifSumTextView(container, 0).show(false)
                    // Reading i goes to name slot i, and readings past the fourth all land in the
                    // fourth slot.
                    meterData.lastReadings?.forEachIndexed { i, reading ->
                        getTarifNameTextView(container, i).apply {
                            text = context.getString(
                                R.string.counters_meters_tarif,
                                reading.tariffName,
                                NumberFormat.getInstance().apply { isGroupingUsed = false }.format(
                                    (reading.value ?: 0.0).roundToDecimals(
                                        if (meterData.isSmart) 4 else 0
                                    )
                                ).convertCommaToDot()
                            )
                            // Each filled row is made visible; unused rows stay hidden.
                            show(true)
                        }
                    }
                    // Placement follows tariffsCount, not the size of lastReadings, so the two
                    // must agree for the total to sit right after the last tariff row; null values
                    // add 0.0 and a null list gives a 0.0 total.
                    getTarifSumTextView(container, tariffsCount).apply {
                        show(true)
                        text = context.getString(
                            R.string.counters_meters_tarif_sum,
                            NumberFormat.getInstance().apply { isGroupingUsed = false }.format(
                                (meterData.lastReadings?.sumOf { it.value ?: 0.0 } ?: 0.0).roundToDecimals(
                                    if (meterData.isSmart) 4 else 0
                                )
                            ).convertCommaToDot()
                        )
                    }
                }
            }
        }

        // Maps a tariff position to its grid text view; index 3 and above all resolve to the
        // fourth view.
        private fun getTarifNameTextView(container: View, index: Int): TextView = with (container) {
            when (index) {
                0 -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_first)
                1 -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_second)
                2 -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_third)
                else -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_fourth)
            }
        }
        
        // The total's slot comes from the tariff count: 2 gives the third view, 3 the fourth, and
        // any other count the fifth, so 4 tariffs fill four name rows and put the total in the
        // fifth.
        private fun getTarifSumTextView(container: View, tariffsCount: Int): TextView = with (container) {
            when (tariffsCount) {
                2 -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_third)
                3 -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_fourth)
                else -> findViewById(R.id.tv_item_counters_meter_last_data_multitarif_fifth)
            }
        }

        private fun initMeterExpiringBanner(container: View, meterData: MeterItem) {
            // Months.monthsBetween counts whole months, so an expiry 45 days ahead gives 1 and a
            // date already past gives zero or less; both are below 2 and show the warning, while a
            // null expireDate keeps it hidden.
            val monthsLeft = meterData.expireDate?.let {
                Months.monthsBetween(DateTime.now(), DateTime(it)).months
            }

            with(container) {
                findViewById<TextView>(R.id.banner_item_counters_meter_expire_warning)?.apply {
                    show(monthsLeft != null && monthsLeft < 2)
                }
            }
        }

        private fun initMeterPeriodClosedBanner(
            container: View,
            meterData: MeterItem,
            isTodayInReadingPeriod: Boolean,
            settings: MeterItem.Settings?
        ) {
            with(container) {
                findViewById<TextView>(R.id.banner_item_counters_meter_error_period_closed)?.apply {
                    // A null isDepositionOutOfPeriodAllowed counts as false here; for non-smart
                    // meters this banner shows exactly when the fill button is hidden, since the
                    // button needs the meter to be in the window or allowed out of it.
                    val isPeriodClosed = !meterData.isSmart && !isTodayInReadingPeriod &&
                            !(settings?.isDepositionOutOfPeriodAllowed ?: false)
                    show(isPeriodClosed)
                    if (isPeriodClosed)
                        text = context.getString(
                            R.string.counters_meters_date_expired,
                            settings?.startReadingDay,
                            settings?.lastReadingDay
                        )
                }
            }
        }
    }

}
