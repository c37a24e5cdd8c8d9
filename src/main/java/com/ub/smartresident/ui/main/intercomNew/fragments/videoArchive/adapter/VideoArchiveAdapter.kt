/*
 * Builds the video archive list adapter by registering one delegate per view-type key and
 * replacing the whole item list through a DiffUtil update. The init block fills delegateAdapters.
 * Every delegate gets the same EventsDelegate, so user actions from all row types reach one
 * receiver. itemRange diffs the old items against the new list, swaps the contents in place, then
 * sends the changes to the RecyclerView.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class VideoArchiveAdapter(delegate: EventsDelegate<VideoArchiveUiEvent>) : BaseMutableAdapter() {
    init {
        // A key does not have to be the layout its delegate inflates; this entry inflates
        // item_video_archive_rtsp. Keys must be unique, since a second put with the same key
        // replaces the first.
        delegateAdapters.put(
            R.layout.item_events_empty_list,
            VideoArchiveDelegate(R.layout.item_video_archive_rtsp, delegate)
        )
        delegateAdapters.put(
            R.layout.item_video_archive_new,
            VideoArchiveNewDelegate(R.layout.item_video_archive_new, delegate)
        )
        delegateAdapters.put(
            R.layout.item_video_archve_timeline,
            VideoTimeLineDelegate(R.layout.item_video_archve_timeline, delegate)
        )
        delegateAdapters.put(
            R.layout.item_video_event_title,
            TitleEventDelegate(R.layout.item_video_event_title, delegate)
        )
        delegateAdapters.put(
            R.layout.item_video_event_period,
            PeriodEventDelegate(R.layout.item_event_period, delegate)
        )
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(
            R.layout.item_empty_video_archive,
            EmptyVideoDelegate(R.layout.item_empty_video_archive,delegate)
        )

        // Plain numeric keys sit beside the layout-id keys; CountEventsDelegate and
        // PeriodEventTimeDelegate reuse layouts that other entries also inflate.
        delegateAdapters.put(998, CountEventsDelegate(R.layout.item_video_event_title, delegate))
        delegateAdapters.put(99998, PeriodEventTimeDelegate(
            R.layout.item_event_period, delegate))
    }


    override fun itemRange(updateList: List<IItemType>) {
        val diffCallBack = BaseDiffCallBack(
            items,
            ArrayList(updateList),
        )
        // The diff is computed while items still holds the old list, and the callback gets a copy
        // of updateList, so later changes to the caller's list don't alter the new side.
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        // The contents are replaced in the same list object rather than assigning a new one, which
        // keeps the list the base adapter reads.
        with(items) {
            clear()
            addAll(updateList)
        }
        // Changes are sent only after items holds the new list, so the item count seen during the
        // notifications matches the update.
        diffResult.dispatchUpdatesTo(this)
    }
}
