/*
 * Binds the event image row. It loads a picture with Glide into the event_image view, or shows the
 * bundled ic_empty_event_image drawable when there is no URL or the load fails.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDetailImageData
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDetailImageDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {
            with(item as EventDetailImageData) {
                // When imgUrl is set, the request URL is imgUrl followed directly by imgId with no
                // separator; for example, "base/" and "42" give "base/42".
                imgUrl?.run {
                    // Glide.with on the view ties the request to that view's lifecycle, and
                    // loading into the same ImageView replaces any request still pending from an
                    // earlier bind. error() shows the placeholder on failure, and centerCrop fills
                    // the view.
                    Glide.with(findViewById<ImageView>(R.id.event_image)).load("$this$imgId")
                        .error(R.drawable.ic_empty_event_image).centerCrop()
                        .into(findViewById<ImageView>(R.id.event_image)) ?: run {
                        findViewById<ImageView>(R.id.event_image).setImageResource(R.drawable.ic_empty_event_image)
                    }
                } ?: run {
                    // A null imgUrl skips Glide and sets the placeholder at once.
                    findViewById<ImageView>(R.id.event_image).setImageResource(R.drawable.ic_empty_event_image)
                }
                super.bind(item)
            }
        }
    }
}
