/*
 * Binds an archive list cell that shows an event category title together with its count. Holders
 * are inflated from the layout id given to the constructor, and each bind formats one CountEvents
 * item into a single line of text.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.CountEvents
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountEventsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws ClassCastException if this delegate is given any other item
                // type.
                val events = item as CountEvents
                // The title is a string resource id resolved against the item view's resources.
                // For example, a title resource with count 5 renders as the resolved title, a
                // bullet, then 5.
                findViewById<TextView>(R.id.event_title).text = "${resources.getString(events.title)} • ${events.count}"
            }
            super.bind(item)
        }
    }
}
