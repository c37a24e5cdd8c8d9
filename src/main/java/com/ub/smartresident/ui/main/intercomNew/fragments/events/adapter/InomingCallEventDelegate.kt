/*
 * Binds an incoming-call event row and makes it open the detail dialog. The holder casts the item
 * to IncomingCallEventData and loads its image when a URL exists. It then fills in the title and
 * subtitle and styles the status text, lock icon and time from the item's call type. Clicking
 * anywhere on the row sends OpenDetailDialog with this item through the events delegate.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class InomingCallEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {
            item as IncomingCallEventData

            val imgUrl = item.imgUrl

            // With no URL, the fallback resource is set directly. With a URL, Glide loads it with
            // imgId appended, center-crops the image and rounds its corners, and shows the same
            // emptyImg resource if loading fails.
            if (imgUrl != null) {
                // The corner radius reuses the 8dp margin dimension, converted to pixels.
                val height = context.resources.getDimensionPixelSize(R.dimen.recycler_view_card_view_margin_8dp)
                Glide.with(findViewById<ImageView>(R.id.event_img))
                    .load(imgUrl + item.imgId)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(height)))
                    .error(item.emptyImg).into(findViewById<ImageView>(R.id.event_img))
            } else {
                findViewById<ImageView>(R.id.event_img).setImageResource(item.emptyImg)
            }

            findViewById<TextView>(R.id.event_title).text = item.title
            findViewById<TextView>(R.id.event_subtitle).text = item.subTitle

            val status = findViewById<TextView>(R.id.event_status)
            status.setTextColor(
                ContextCompat.getColor(
                    status.context,
                    item.incomingCallType.statusColor
                )
            )
            status.setText(item.incomingCallType.statusMessage)

            findViewById<ImageView>(R.id.lock_img).setImageResource(item.incomingCallType.unlockImg)
            findViewById<TextView>(R.id.event_time).text = item.incomingCallType.time

            // The listener is set on the whole item view and replaces any listener left by an
            // earlier bind of this recycled holder.
            setOnClickListener { delegate.onEvent(EventUiEvent.OpenDetailDialog(item)) }

            super.bind(item)
        }

    }

}
