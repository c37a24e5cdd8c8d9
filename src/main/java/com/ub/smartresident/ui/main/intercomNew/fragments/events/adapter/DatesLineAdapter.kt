/*
 * Feeds a fixed-length strip of day chips used to pick a single day, preceded by a calendar
 * button. Position 0 is the calendar button, which calls onClickCalendar. Every later position n
 * shows the day n−1 days before now as a short dotted date, and clicking that chip passes its
 * LocalDateTime to onClickDate. When a selection is given, the chip on the selected day is drawn
 * dark with white text and all other chips are drawn grey.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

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

class DatesLineAdapter(
    private val context: Context,
    private val selectedTime: LocalDateTime? = null,
    private val onClickDate: (LocalDateTime) -> Unit,
    private val onClickCalendar: () -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val CALENDAR_VIEW_TYPE = 0
        private const val DATES_VIEW_TYPE = 1
        /**
         * Total item count including the calendar cell, so the strip holds 1824 days, from today
         * backwards.
         */
        private const val CALENDAR_RANGE = 1825
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == CALENDAR_VIEW_TYPE) {
            val viewCalendar = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_event_calendar, viewGroup, false)
            CalendarHolder(viewCalendar)
        } else {
            val viewDate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_event_period_txt, viewGroup, false)
            DateHolder(viewDate)
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            CALENDAR_VIEW_TYPE -> {
                val holder = viewHolder as CalendarHolder
                holder.ivCalendar.setOnClickListener {
                    onClickCalendar.invoke()
                }
            }
            DATES_VIEW_TYPE -> {
                val holder = viewHolder as DateHolder
                // Position 1 is today, position 2 is yesterday, and so on. The value keeps the
                // current time of day rather than midnight.
                val tempDate = LocalDateTime.now().minusDays(position - 1)
                val period = getDateWithDotsShort(tempDate.toDate().time)
                holder.tvPeriod.text = period
                holder.tvPeriod.setOnClickListener {
                    onClickDate.invoke(tempDate)
                }
                // With no selection, no highlight or grey styling is applied here.
                if (selectedTime != null) {
                    // Both sides are truncated to midnight, so "neither after nor before" means
                    // the same calendar day. For example, a selection at 10:00 and a chip at 18:30
                    // on one day both become 00:00 and match.
                    if (!(selectedTime.withTime(0,0,0,0).isAfter(tempDate.withTime(0,0,0,0))
                                || selectedTime.withTime(0,0,0,0).isBefore(tempDate.withTime(0,0,0,0)))
                    ) {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_black_12r)
                        holder.tvPeriod.setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_grey_12r)
                        holder.tvPeriod.setTextColor(ContextCompat.getColor(context, R.color.black_space))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return CALENDAR_RANGE
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first position is the calendar cell; every other position is a date chip.
        return if (position == 0) CALENDAR_VIEW_TYPE else DATES_VIEW_TYPE
    }

    private class CalendarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCalendar: ImageView = view.findViewById(R.id.iv_event_calendar)
    }

    private class DateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPeriod: TextView = view.findViewById(R.id.tv_event_period)
    }

}
