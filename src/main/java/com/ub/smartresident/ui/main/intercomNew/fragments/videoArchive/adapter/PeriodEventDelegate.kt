/*
 * Binds the list cell that hosts the dates line, building a new DatesLineAdapter from the
 * PeriodEventData on every bind. A date tap first saves the inner list's layout state into
 * dateRecyclerState, then sends OnDateSelected with that day's midnight in epoch milliseconds; a
 * calendar tap sends Calendar. The saved state lives on the delegate rather than the holder, so
 * the next bind of any holder restores it and the dates line keeps its scroll offset when the list
 * is rebound.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.PeriodEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class PeriodEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {

    // Scroll position of the dates line, kept across rebinds
    private var dateRecyclerState: Parcelable? = null
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                val data = item as PeriodEventData
                // Replacing the adapter on each bind means selectedTime and count always come from
                // the current item. A tap on a day created at 14:05 is reported as that day at
                // 00:00, converted through the device's default time zone.
                with(
                    DatesLineAdapter(
                        context,
                        selectedTime = data.selectedTime,
                        onClickDate = {
                            dateRecyclerState = itemView.findViewById<RecyclerView>(R.id.rvDates).layoutManager?.onSaveInstanceState()
                            delegate.onEvent(VideoArchiveUiEvent.OnDateSelected(it.withTime(0, 0, 0, 0).toDate().time))
                        },
                        onClickCalendar = {
                            delegate.onEvent(VideoArchiveUiEvent.Calendar)
                        },
                        count = data.count
                    )
                ) {
                    // All three settings go to the same inner RecyclerView, which is looked up
                    // again each time.
                    itemView.findViewById<RecyclerView>(R.id.rvDates).setHasFixedSize(false)
                    itemView.findViewById<RecyclerView>(R.id.rvDates).adapter = this
                    itemView.findViewById<RecyclerView>(R.id.rvDates).isNestedScrollingEnabled = false
                }

                // Restoring happens only after the new adapter is attached, so the layout manager
                // applies the saved position to the rebuilt items. Before the first date tap the
                // state is null and nothing is restored.
                dateRecyclerState?.let {
                    itemView.findViewById<RecyclerView>(R.id.rvDates).layoutManager?.onRestoreInstanceState(it)
                }
            }

            super.bind(item)
        }
    }
}
