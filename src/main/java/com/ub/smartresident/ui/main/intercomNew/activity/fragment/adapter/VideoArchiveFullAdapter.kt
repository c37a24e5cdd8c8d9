/*
 * Feeds a RecyclerView list of video archive items and error rows, picking a delegate for each
 * item type and sending UI events to the shared EventsDelegate. A new list replaces the old one
 * through a DiffUtil diff, so only the changed rows are updated.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class VideoArchiveFullAdapter(delegate: EventsDelegate<VideoArchiveFullUiEvent>) : BaseMutableAdapter() {

    init {
        delegateAdapters.put(R.layout.item_events_empty_list, VideoArchiveFullDelegate(R.layout.item_video_full, delegate))
        delegateAdapters.put(R.layout.item_video_full_new, VideoArchiveFullNewDelegate(R.layout.item_video_full_new, delegate))

        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
    }

    override fun itemRange(updateList: List<IItemType>) {
        // The diff compares the current items with a copy of the new list before items is
        // replaced. It is dispatched afterwards so that the notifications match the updated items.
        val result = DiffUtil.calculateDiff(BaseDiffCallBack(items, ArrayList(updateList)))
        items.clear()
        items.addAll(updateList)
        result.dispatchUpdatesTo(this)
    }
}
