/*
 * Pages a calendar one month at a time in a RecyclerView. Each page is a seven-column grid, and
 * its inner DaysAdapter is rebuilt on every bind from that month's weeks and the shared
 * calendarState selection. The adapter owns the months list and changes it in place.
 * tryAddPrevious and tryAddNext prepend or append months, trim the opposite end back to the buffer
 * limit, and diff a snapshot of the old list against the new one so pages are updated rather than
 * reloaded. setMonths replaces everything with a full refresh, and day clicks go straight to
 * onDayClickListener.
 */
package ru.telvolin.design.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DayHighlightModel
import ru.telvolin.design.model.Period

private const val DAYS_IN_WEEK = 7

/**
 * Upper bound on pages kept in months; when it is exceeded, months are dropped from the end away
 * from the ones just added.
 */
private const val MAX_MONTHS_BUFFER = 20

internal class DaysPagerAdapter(
    var calendarState: CalendarState,
    private val months: MutableList<CalendarMonth>,
    private val onDayClickListener: (Long) -> Unit,
    private val insetMarked: Int,
    private val highlightModel: DayHighlightModel
) : RecyclerView.Adapter<DaysPagerAdapter.CalendarPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarPageViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.mts_calendar_page_layout, parent, false)
            .run(::CalendarPageViewHolder)
            .apply {
                monthItem.apply {
                    // Seven columns, so each week of the flattened list fills exactly one grid
                    // row.
                    layoutManager = GridLayoutManager(context, DAYS_IN_WEEK)
                    val spacing =
                        resources.getDimension(R.dimen.calendar_view_grid_day_spacing).toInt()
                    // The decoration is added once per created holder, so rebinding the same page
                    // never stacks extra spacing.
                    addItemDecoration(CalendarItemDecoration(spacing))
                }
            }
    }

    override fun onBindViewHolder(holder: CalendarPageViewHolder, position: Int) {
        val itemMonth = months[position]
        // Weeks are flattened in order, so a five-week month yields 35 cells; weekDayIndex is the
        // column 0 to 6 inside its week and feeds the weekend check.
        val itemDays = itemMonth.weeks.value
            .flatMap { currentWeek ->
                currentWeek.mapIndexed { weekDayIndex, weekDay ->
                    val isActive = CalendarUtils.dayInRange(weekDay, calendarState.from, calendarState.to)
                    val isFirstDay = CalendarUtils.dayIsMarked(weekDay, calendarState.from)
                    // Without an end date the first day also closes the range
                    val isLastDay =
                        if (calendarState.to == -1L) isFirstDay else CalendarUtils.dayIsMarked(weekDay, calendarState.to)

                    // Cells whose weekDay is -1 get empty text but are still run through the
                    // today, weekend and range checks with that value.
                    DayEntity(
                        text = if (weekDay == -1L) "" else CalendarUtils.run { weekDay.toFormattedString("d") },
                        isFrom = isFirstDay,
                        isTo = isLastDay,
                        inRange = isActive,
                        isToday = CalendarUtils.run { weekDay.isToday() },
                        time = weekDay,
                        isWeekend = CalendarUtils.isWeekendDay(weekDayIndex, weekDay)
                    )
                }
            }
        // A fresh DaysAdapter is built on each bind, so a change to calendarState reaches a page
        // only when that page is rebound.
        holder.monthItem.adapter = DaysAdapter(
            days = itemDays.toMutableList(),
            period = Period(
                calendarState.from,
                calendarState.to
            ),
            inactiveDays = calendarState.inactiveDays,
            minTime = calendarState.minTime,
            maxTime = calendarState.maxTime,
            onDayClickListener = onDayClickListener,
            insetMarked = insetMarked,
            highlightModel = highlightModel
        )
    }

    override fun getItemCount(): Int = months.size

    /**
     * The id is the position itself, not tied to the month, so prepending months gives the same
     * month a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun getItem(position: Int) = months[position]

    /**
     * Months are found by equality; a month not in the buffer, for example one trimmed away, maps
     * to the first page.
     */
    fun getPosition(month: CalendarMonth): Int {
        return if (months.contains(month)) {
            months.indexOf(month)
        } else {
            0
        }
    }

    fun tryAddPrevious(previousMonths: List<CalendarMonth>) {
        // The snapshot is required because months is mutated in place and the diff needs the list
        // as it was before.
        val oldList = months.toList() // Clone old list before add items
        months.addAll(index = 0, elements = previousMonths)
        // Example: 18 months plus 4 earlier ones gives 22, so the last two are removed and the
        // newly prepended months stay.
        while (months.size > MAX_MONTHS_BUFFER) {
            months.removeAt(months.lastIndex)
        }
        notifyChanges(oldList, months)
    }

    fun tryAddNext(nextMonths: List<CalendarMonth>) {
        val oldList = months.toList() // Clone old list before add items
        months.addAll(elements = nextMonths)
        while (months.size > MAX_MONTHS_BUFFER) {
            // Here trimming starts from the front, so the newly appended months are kept.
            months.removeAt(0)
        }
        notifyChanges(oldList, months)
    }

    fun setMonths(items: List<CalendarMonth>) {
        months.clear()
        months.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Both checks compare months by equality, so an equal month in either list counts as the same,
     * unchanged page and only insertions and removals are dispatched.
     */
    private fun notifyChanges(oldList: List<CalendarMonth>, newList: List<CalendarMonth>) {
        val diff = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        }

        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    class CalendarPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var monthItem: RecyclerView = itemView.findViewById(R.id.calendarPage)
    }
}
