/*
 * Shows the full-screen live video list in a RecyclerView. It registers one delegate for the video
 * item type and one for the error item type, both sharing the caller's event delegate. New lists
 * are applied by diffing against the current items.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.data.VideoLiveFullData
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class VideoLiveFullAdapter(delegate: EventsDelegate<VideoLiveFullUiEvent>) : BaseMutableAdapter() {

    init {
        // Delegates are keyed by view type. VideoLiveFullData.TYPE is a layout resource id, so
        // each row type maps to its layout.
        delegateAdapters.put(VideoLiveFullData.TYPE, VideoLiveFullDelegate(
            VideoLiveFullData.TYPE, delegate
        ))

        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
    }

    /**
     * The diff must run before items is cleared, because DiffUtil.calculateDiff compares the old
     * and new lists synchronously. dispatchUpdatesTo then sends only the changed rows.
     */
    override fun itemRange(updateList: List<IItemType>) {

        val result = DiffUtil.calculateDiff(BaseDiffCallBack(items, ArrayList(updateList)))
        items.clear()
        items.addAll(updateList)
        result.dispatchUpdatesTo(this)
    }
}
