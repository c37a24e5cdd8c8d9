// Stand-in for CalendarView 1.x: a horizontally paged RecyclerView of months, each a header and week rows of day cells.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * The day and header layouts come from the layout attributes cv_dayViewResource and
 * cv_monthHeaderResource (declared by the app as reference attributes), or from the properties.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = attrs.resource("cv_dayViewResource")
    var monthHeaderResource: Int = attrs.resource("cv_monthHeaderResource")

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    private val months = mutableListOf<CalendarMonth>()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    /** Shows every month from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months.clear()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            months.add(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun buildMonth(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!day.isAfter(month.atEndOfMonth())) {
            weeks.add((0 until 7).map {
                val date = day.plusDays(it.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(month.atEndOfMonth()) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            })
            day = day.plusDays(7)
        }
        return CalendarMonth(month, weeks)
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var header: ViewContainer? = null
        val rows = mutableListOf<List<Pair<View, ViewContainer?>>>()
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val holder = MonthHolder(root)
            if (monthHeaderResource != 0) {
                val view = LayoutInflater.from(parent.context).inflate(monthHeaderResource, root, false)
                root.addView(view)
                holder.header = monthHeaderBinder?.create(view)
            }
            return holder
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            while (holder.rows.size < month.weekDays.size) addRow(holder)
            holder.rows.forEachIndexed { index, row ->
                val week = month.weekDays.getOrNull(index)
                (row.first().first.parent as View).visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null) row.forEachIndexed { i, cell ->
                    cell.second?.let { (dayBinder as DayBinder<ViewContainer>?)?.bind(it, week[i]) }
                }
            }
        }

        private fun addRow(holder: MonthHolder) {
            val row = LinearLayout(holder.root.context)
            row.orientation = LinearLayout.HORIZONTAL
            holder.root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            holder.rows.add((0 until 7).map {
                val view = if (dayViewResource != 0) {
                    LayoutInflater.from(row.context).inflate(dayViewResource, row, false)
                } else {
                    View(row.context)
                }
                row.addView(view, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                view to dayBinder?.create(view)
            })
        }
    }
}

/** Reads a reference attribute by its name, whatever namespace the layout gave it. */
private fun AttributeSet?.resource(name: String): Int {
    if (this == null) return 0
    for (i in 0 until attributeCount) {
        if (getAttributeName(i) == name) return getAttributeResourceValue(i, 0)
    }
    return 0
}
