/*
 * Supplies a list row type for a delegate-based adapter: onCreateViewHolder inflates the
 * configured layout into a Holder, and each bind treats the item as a PeriodEventData before
 * handing it to BaseHolder's own bind.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.PeriodEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * Both the layout and the event delegate are supplied by the caller, so one class can serve any
 * row layout of this kind.
 */
class VideoArchveControlDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    @SuppressLint("ClickableViewAccessibility")
    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // An item of any other type fails this cast with ClassCastException.
            val data = item as PeriodEventData

            super.bind(item)
        }

    }

}
