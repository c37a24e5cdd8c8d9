/*
 * Turns a list of LocalDateTime values into tappable time chips, each showing hours and minutes
 * with a play icon. onCreateViewHolder inflates item_event_period_txt, and onBindViewHolder sets
 * margins, text and the click handler. When a selectedTime is given, it also highlights the chip
 * equal to that time. Clicks pass the chip's LocalDateTime to onClickTime. The adapter holds no
 * changeable selection, so showing a new selection takes a new adapter.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.getHourAndMinutesTime
import org.joda.time.LocalDateTime

class TimesAdapter(
    private val context: Context,
    private val selectedTime: LocalDateTime? = null,
    private val listTimes: List<LocalDateTime> = emptyList(),
    private val onClickTime: (time: LocalDateTime) -> Unit
) : RecyclerView.Adapter<TimesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_event_period_txt, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only position 0 gets the 20dp leading margin; other positions get back the layout's own
        // params, so a recycled chip that was at position 0 loses the extra margin.
        layoutParams.marginStart = Utils.dpToPx(20)
        layoutParams.marginEnd = Utils.dpToPx(8)
        if (position == 0) {
            viewHolder.tvTime.layoutParams = layoutParams
        } else {
            viewHolder.tvTime.layoutParams = viewHolder.defaultLayoutParams
        }
        // The play icon is set for every chip here and is replaced below only for the selected
        // chip.
        viewHolder.tvTime.compoundDrawablePadding = Utils.dpToPx(6)
        viewHolder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_archive_play, 0, 0, 0
        )
        val time = listTimes[position]
        viewHolder.tvTime.text = getHourAndMinutesTime(time.toDate().time)

        viewHolder.tvTime.setOnClickListener {
            onClickTime.invoke(time)
        }
        // When selectedTime is null, no background or text colour is set here, so the inflated
        // layout's own styling stays.
        if (selectedTime != null) {
            // Being neither after nor before means the times are equal. For example, with
            // selectedTime 10:30, a 10:30 chip takes the else branch and gets the black
            // background, white text and stop icon, while a 10:45 chip gets the grey background
            // and play icon.
            if (selectedTime.isAfter(time) || selectedTime.isBefore(time)) {
                viewHolder.tvTime.setBackgroundResource(R.drawable.background_grey_12r)
                viewHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.black_space))
                viewHolder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_archive_play, 0, 0, 0
                )
            } else {
                viewHolder.tvTime.setBackgroundResource(R.drawable.background_black_12r)
                viewHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewHolder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_archive_stop, 0, 0, 0
                )

            }
        }

    }


    override fun getItemCount(): Int {
        return listTimes.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = itemView.findViewById<TextView>(R.id.tv_event_period)
        /**
         * These params are captured once from the freshly inflated view, before any bind changes
         * them, so later binds can undo position 0's margins.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams = tvTime.layoutParams
    }
}
