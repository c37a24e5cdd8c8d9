/*
 * Renders a period row whose horizontal dates line lets the user pick a day or open a calendar,
 * and sends both choices as EventUiEvent values through the shared EventsDelegate. Each bind
 * builds a new DatesLineAdapter seeded with the item's selected time. One scroll state, held by
 * the delegate rather than the holder, is saved just before a date tap is reported and read back
 * after the fresh adapter is attached.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.PeriodEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class PeriodEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    // Scroll state of the dates list, restored when the item is bound again
    private var dateRecyclerState: Parcelable? = null

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as PeriodEventData

                val adapter = DatesLineAdapter(
                    context,
                    item.selectedTime,
                    {
                        // Saved before the event is sent, so it holds the offset the user saw at
                        // the tap; calendar taps leave the last saved value unchanged.
                        dateRecyclerState = findViewById<RecyclerView>(R.id.rvDates).layoutManager?.onSaveInstanceState()
                        // The chosen date is sent as epoch milliseconds taken from toDate().time.
                        delegate.onEvent(EventUiEvent.OnDateSelected(it.toDate().time))
                    },
                    {
                        delegate.onEvent(EventUiEvent.Calendar)
                    }
                )

                findViewById<RecyclerView>(R.id.rvDates).adapter = adapter
                dateRecyclerState?.let {
                    findViewById<RecyclerView>(R.id.rvDates).layoutManager?.onRestoreInstanceState(it)
                }

            }
            super.bind(item)
        }
    }
}
