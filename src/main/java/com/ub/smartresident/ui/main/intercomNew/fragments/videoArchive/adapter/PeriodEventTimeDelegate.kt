/*
 * Binds a list row that shows either an empty-state panel or a horizontal strip of event times for
 * the video archive. onCreateViewHolder inflates the given layout into a Holder. Each bind gives
 * the inner RecyclerView a fresh TimesAdapter. Tapping a time saves the strip's scroll position
 * and sends OnEventTimeSelected, and scrolling toward the end sends LoadMoreEvents. The saved
 * position is kept on the delegate rather than the holder, so the next bind after a selection puts
 * the strip back where it was.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter.PaginationScrollListener
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.PeriodEventTimeData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class PeriodEventTimeDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {


    /**
     * There is one saved state per delegate, shared by every Holder it creates; it is set only
     * when a time is tapped and is never cleared, so each later bind restores the last tapped
     * position.
     */
    private var dateRecyclerState: Parcelable? = null

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }


    inner class Holder(view: View) : BaseHolder(view) {

        /**
         * The item must be a PeriodEventTimeData, or the cast below throws ClassCastException.
         */
        override fun bind(item: IItemType) {
            val context = itemView.context
            (item as PeriodEventTimeData).apply {
                // With no dates only visibility changes, so the hidden strip keeps its old adapter
                // and scroll listener.
                if (dates.isEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.clNoEvents).visibility =
                        View.VISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rvDates).visibility = View.GONE
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.clNoEvents).visibility =
                        View.GONE
                    itemView.findViewById<RecyclerView>(R.id.rvDates).apply {
                        visibility = View.VISIBLE
                        // A new adapter is built on each bind, so the highlighted chip always
                        // follows this item's selectedTime.
                        adapter = TimesAdapter(context, selectedTime, dates) { date ->
                            // Keep the scroll position so it survives the rebind after selection
                            dateRecyclerState = layoutManager?.onSaveInstanceState()
                            // Both arguments carry the same millisecond value, taken from the
                            // LocalDateTime through toDate(), which uses the device's default time
                            // zone.
                            delegate.onEvent(
                                VideoArchiveUiEvent.OnEventTimeSelected(
                                    date.toDate().time,
                                    date.toDate().time
                                )
                            )
                        }
                        // This runs after the new adapter is set and applies whatever position any
                        // Holder of this delegate saved last.
                        dateRecyclerState?.let {
                            layoutManager?.onRestoreInstanceState(it)
                        }
                        // A rebind replaces the previous bind's listener instead of adding another.
                        clearOnScrollListeners()
                        // The row's RecyclerView must use a LinearLayoutManager, or this cast
                        // fails during bind.
                        this?.addOnScrollListener(object :
                            PaginationScrollListener(layoutManager = this.layoutManager as LinearLayoutManager) {
                            override fun loadMoreItems() {
                                delegate.onEvent(VideoArchiveUiEvent.LoadMoreEvents)
                            }
                        })
                    }
                }
            }
            super.bind(item)
        }
    }
}
