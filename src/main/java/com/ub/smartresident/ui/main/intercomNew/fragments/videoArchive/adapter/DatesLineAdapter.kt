/*
 * Builds a list whose first cell is a calendar button and whose other cells are consecutive days
 * counting back from today. count is the full item count with the calendar cell included, so count
 * 31 gives today plus 30 earlier days, and count 0 shows nothing. A tap on a day passes that day's
 * LocalDateTime to onClickDate. The day matching selectedTime is drawn dark with white text, and
 * every other day is drawn grey.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.utils.getDateWithDotsShort

import org.joda.time.LocalDateTime

/**
 * context is used here only to resolve text colors.
 */
internal class DatesLineAdapter(
    private val context: Context,
    private val selectedTime: LocalDateTime? = null,
    private val onClickDate: (LocalDateTime) -> Unit,
    private val onClickCalendar: () -> Unit,
    private val count: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CALENDAR_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_event_calendar, viewGroup, false)
                CalendarHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_event_period_txt, viewGroup, false)
                DateHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            CALENDAR_VIEW_TYPE -> {
                val holder = viewHolder as CalendarHolder
                // The listener is set on every bind, replacing any earlier one on a recycled
                // holder.
                holder.ivCalendar.setOnClickListener { onClickCalendar.invoke() }
            }
            DATES_VIEW_TYPE -> {
                // Position 0 is the calendar button, so position 1 is today
                val date = position - 1
                val holder = viewHolder as DateHolder
                // Subtracting days from the current moment keeps the current time of day. At
                // 14:05, position 3 gives two days ago at 14:05, so callers must truncate the
                // value if they need midnight.
                val day = LocalDateTime.now().minusDays(date)
                // The label is built from that day's epoch milliseconds.
                holder.tvPeriod.text = getDateWithDotsShort(day.toDate().time)
                holder.tvPeriod.setOnClickListener { onClickDate(day) }
                selectedTime?.let {
                    // Both values are truncated to midnight before comparing. Being neither after
                    // nor before means the same calendar day, which takes the dark style in the
                    // else branch. When selectedTime is null, neither style is set here.
                    if (it.withTime(0, 0, 0, 0)
                        .isAfter(day.withTime(0, 0, 0, 0))
                        || it.withTime(0, 0, 0, 0).isBefore(day.withTime(0, 0, 0, 0)))
                    {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_grey_12r)
                        holder.tvPeriod.setTextColor(ContextCompat.getColor(context, R.color.black_space))
                    } else {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_black_12r)
                        holder.tvPeriod.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the calendar type, so every other position maps to a date.
        return if (position == 0) CALENDAR_VIEW_TYPE else DATES_VIEW_TYPE
    }

    private class DateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPeriod: TextView = view.findViewById(R.id.tv_event_period)
    }
    private class CalendarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCalendar: ImageView = view.findViewById(R.id.iv_event_calendar)
    }

    companion object {
        private const val CALENDAR_VIEW_TYPE = 0
        private const val DATES_VIEW_TYPE = 1
        private const val CALENDAR_RANGE = 30
    }
}
