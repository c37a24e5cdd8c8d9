/*
 * Draws a twelve-bar monthly chart for one meter type inside a list row. The delegate inflates the
 * given layout into a holder, and bind styles the BarChart and picks a bar color from the meter
 * type. It then pads the readings so the last twelve values become bars at x positions 0 to 11.
 * Finally it sets a formatter that labels every second bar from the item's month labels and leaves
 * all value labels blank.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data.CounterMonthlyStatisticsChartData

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CounterMonthlyStatisticsChartDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CounterMonthlyStatisticsUiEvent>
): IDelegateAdapter {
    
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return CounterMonthlyStatisticsChartHolder(parent.inflate(layout))
    }
    
    private inner class CounterMonthlyStatisticsChartHolder(view: View): BaseHolder(view) {
        override fun bind(item: IItemType) {
            // The cast throws ClassCastException if an item of another type is bound here. The
            // adapter registers this delegate under view type 28.
            item as CounterMonthlyStatisticsChartData
            // If the inflated layout has no chart with this id, the ?.apply skips all setup and
            // data, and only super.bind runs.
            itemView.findViewById<BarChart>(R.id.chart_item_counter_monthly_statistics_chart)?.apply {
                setDrawBarShadow(false)
                setDrawValueAboveBar(false)
                setDrawGridBackground(false)
                setDoubleTapToZoomEnabled(false)
                setPinchZoom(false)
                legend.isEnabled = false
                description.isEnabled = false
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    // One label slot for each of the twelve bar positions. MonthLabelFormatter
                    // then blanks the odd ones.
                    labelCount = 12
                    setDrawGridLines(false)
                    typeface = ResourcesCompat.getFont(itemView.context, R.font.mts_regular)
                    textColor = ResourcesCompat.getColor(itemView.resources, R.color.grey_slate, null)
                    textSize = 12f
                }
                setExtraBottomOffset(12f)
                axisLeft.apply {
                    // The left axis only contributes dashed grid lines. Its labels are hidden, so
                    // values are read off the right axis, which keeps its labels.
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                    enableGridDashedLine(5f, 5f, 0f)
                }
                axisRight.apply {
                    setDrawAxisLine(false)
                    enableGridDashedLine(5f, 5f, 0f)
                    typeface = ResourcesCompat.getFont(itemView.context, R.font.mts_regular)
                    textColor = ResourcesCompat.getColor(itemView.resources, R.color.grey_slate, null)
                    textSize = 12f
                }
                // Replaces the default renderer with CustomBarChartRenderer. It gets a new
                // ChartAnimator whose update callback calls postInvalidate, so each animation step
                // redraws the chart.
                renderer = CustomBarChartRenderer(this, ChartAnimator{ postInvalidate() }, viewPortHandler)
                invalidate()

                // The when must cover every MeterTypeEnum constant because it is used as a value.
                // Adding a constant to the enum therefore fails to compile until it gets a color
                // here.
                val color = ContextCompat.getColor(itemView.context, when(item.type) {
                    MeterTypeEnum.GAS -> R.color.normal_blueberry
                    MeterTypeEnum.LIGHT -> R.color.dark_banana
                    MeterTypeEnum.WATER_COLD -> R.color.normal_blackberry
                    MeterTypeEnum.WATER_HOT -> R.color.normal_raspberry
                    MeterTypeEnum.HEAT -> R.color.dark_orange
                })
                xAxis.valueFormatter = MonthLabelFormatter(item.monthLabels)
                val collection = item.rateDataList.map{
                    it.value.toFloat()
                }
                // Twelve zeros, enough to fill every bar slot when there are fewer than twelve
                // readings.
                val list = mutableListOf<Float>().apply {
                    for (i in 0..11) {
                        add(0f)
                    }
                }
                // Pad with zeros so the chart always has the last 12 bars
                val values = collection.toMutableList()
                // Zeros go in front, then only the last 12 values are kept. With 5 readings,
                // values has 17 items and subList(5, 17) gives 7 zeros followed by the 5 readings,
                // so the newest reading sits at x=11. With 15 readings, the first 3 are dropped.
                values.addAll(0, list)
                // The index in the kept sublist becomes the bar's x value. MonthLabelFormatter
                // uses the same x to look up a month label.
                val entries = ArrayList(
                    values.subList(values.size - 12, values.size)
                        .mapIndexed { index, float ->
                            BarEntry(
                                index.toFloat(),
                                float
                            )
                        }
                )

                // The data set has no label. The legend is disabled above, so none is shown.
                val set = BarDataSet(entries, null)
                set.setDrawIcons(false)
                set.color = color
                // An alpha of 0 makes highlighted bars draw with no visible highlight overlay.
                set.highLightAlpha = 0
                val dataSets = listOf<IBarDataSet>(set)
                val data = BarData(dataSets)
                data.setDrawValues(false)
                // Bar width is measured in x-axis units, where adjacent bars are 1 apart.
                data.barWidth = 0.24277456f
                setData(data)
            }
            super.bind(item)
        }

        /**
         * Only getAxisLabel can return text. Every other override returns an empty string, so no
         * value, bar or entry labels appear even if value drawing is turned on.
         */
        private inner class MonthLabelFormatter(val monthLabels: List<String>): ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }

            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Only even x positions get a label. Bars 0, 2, 4, 6, 8 and 10 show monthLabels at
                // those indexes, and odd bars stay blank. getOrNull gives an empty label when the
                // list is shorter than the index.
                return if (value.toInt().rem(2) == 0) {
                    monthLabels.getOrNull(value.toInt()) ?: ""
                } else {
                    ""
                }
            }

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return ""
            }

            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                return ""
            }

            override fun getBarLabel(barEntry: BarEntry?): String {
                return ""
            }

            override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry?): String {
                return ""
            }

            override fun getPointLabel(entry: Entry?): String {
                return ""
            }

            override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                return ""
            }

            override fun getRadarLabel(radarEntry: RadarEntry?): String {
                return ""
            }

            override fun getBubbleLabel(bubbleEntry: BubbleEntry?): String {
                return ""
            }

            override fun getCandleLabel(candleEntry: CandleEntry?): String {
                return ""
            }
        }
    }
}
