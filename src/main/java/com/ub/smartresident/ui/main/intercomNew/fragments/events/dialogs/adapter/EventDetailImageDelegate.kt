/*
 * Binds the image row of the event detail dialog, loading a picture with Glide into the row's
 * event_image view. The Holder casts each item to EventDetailImageData, then either starts a load
 * or shows the empty-event drawable, and finally passes the item to the base holder.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailImageData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiEvent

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

        override fun bind(item: IItemType) {
            with(itemView) {
                val cardData = item as EventDetailImageData
                // A null imgUrl skips the load and sets the placeholder directly. Otherwise the
                // URL is imgUrl followed by imgId with no separator, so "a/" and "7" give "a/7",
                // and a failed load shows the same placeholder through error().
                if (cardData.imgUrl == null || Glide.with(findViewById<ImageView>(R.id.event_image))
                        .load(cardData.imgUrl + cardData.imgId)
                        .error(R.drawable.ic_empty_event_image)
                        .into(findViewById<ImageView>(R.id.event_image)) == null
                )
                    findViewById<ImageView>(R.id.event_image).setImageResource(R.drawable.ic_empty_event_image)
            }
            super.bind(item)
        }
    }
}
