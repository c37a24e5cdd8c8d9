/*
 * Builds a strip of quick date choices: position 0 is a calendar icon and positions 1 to 30 are
 * the days from today back to 29 days ago. Tapping a day passes its LocalDateTime to onClickDate,
 * tapping the icon calls onClickCalendar, and the day matching selectedTime is drawn dark while
 * the other days are grey.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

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

internal class DatesLineAdapter(
    private val context: Context,
    private val selectedTime: LocalDateTime? = null,
    private val onClickDate: (LocalDateTime) -> Unit,
    private val onClickCalendar: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class DateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPeriod: TextView = view.findViewById(R.id.tv_event_period) as TextView
    }

    private class CalendarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCalendar: ImageView = view.findViewById(R.id.iv_event_calendar) as ImageView
    }

    /**
     * The view type returned by getItemViewType decides which layout is inflated and which holder
     * wraps it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CALENDAR_VIEW_TYPE) {
            return CalendarHolder(
                LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_event_calendar, viewGroup, false)
            )
        } else {
            return DateHolder(
                LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_event_period_txt, viewGroup, false)
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            CALENDAR_VIEW_TYPE -> (viewHolder as CalendarHolder).ivCalendar.setOnClickListener {
                onClickCalendar()
            }
            DATES_VIEW_TYPE -> {
                val holder = viewHolder as DateHolder
                // Position 1 maps to today, 2 to yesterday and 30 to 29 days ago; the time of day
                // is whatever now() returns at the moment of binding.
                val time = LocalDateTime.now().minusDays(position - 1)
                holder.tvPeriod.text = getDateWithDotsShort(time.toDate().time)
                holder.tvPeriod.setOnClickListener { onClickDate(time) }
                selectedTime?.let {
                    // Both times are cut to midnight so only the calendar date counts; a date that
                    // is neither after nor before the selection is the selected one and gets the
                    // dark style. When selectedTime is null this block does not run and no style
                    // is applied here.
                    if (it.withTime(0, 0, 0, 0)
                            .isAfter(time.withTime(0, 0, 0, 0)) || it.withTime(0, 0, 0, 0)
                            .isBefore(time.withTime(0, 0, 0, 0))
                    ) {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_grey_12r)
                        holder.tvPeriod.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_space
                            )
                        )
                    } else {
                        holder.tvPeriod.setBackgroundResource(R.drawable.background_black_12r)
                        holder.tvPeriod.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // One extra slot is added for the calendar entry at position 0, giving 31 items in total.
        return DATES_RANGE + 1
    }

    /**
     * Only the first position is the calendar; every other position is a date row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return CALENDAR_VIEW_TYPE
        } else {
            return DATES_VIEW_TYPE
        }
    }

    companion object {

        private const val DATES_RANGE = 30
        private const val CALENDAR_VIEW_TYPE = 0
        private const val DATES_VIEW_TYPE = 1
    }
}
