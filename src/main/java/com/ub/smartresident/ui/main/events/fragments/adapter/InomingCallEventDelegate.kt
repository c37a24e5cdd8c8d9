/*
 * Binds an incoming-call row of the events list: it loads the call image, toggles the edit-mode
 * selection overlay, fills title, subtitle, status and time from the item and its
 * incomingCallType, and routes taps to the shared EventsDelegate. In edit mode a tap asks to check
 * the item, otherwise it opens the detail dialog, and a long press sends OnLongClick.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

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
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class InomingCallEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            val data = (item as IncomingCallEventData)

            val imgurl = data.imgUrl
            // The image URL is built by appending imgId to imgUrl and shown center-cropped with
            // corners rounded by the 8dp margin dimension, with emptyImg as the error image; when
            // imgUrl is null the emptyImg resource is set directly instead.
            if (imgurl == null || Glide.with(itemView.findViewById(R.id.event_img))
                    .load(imgurl + data.imgId)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(
                                itemView.context.resources
                                    .getDimensionPixelSize(R.dimen.recycler_view_card_view_margin_8dp)
                            )
                        )
                    )
                    .error(data.emptyImg)
                    .into(itemView.findViewById<ImageView>(R.id.event_img)) == null
            ) {
                itemView.findViewById<ImageView>(R.id.event_img).setImageResource(data.emptyImg)
            }


            // In edit mode the blur shows and exactly one of the marked and unmarked icons is
            // visible, chosen by isChecked; outside edit mode isEditMode is false, so all three
            // views are passed false.
            if (data.isEditMode) {
                itemView.findViewById<View>(R.id.event_blur).show(data.isEditMode)
                itemView.findViewById<View>(R.id.event_marked).show(data.isChecked)
                itemView.findViewById<View>(R.id.event_unmarked).show(data.isChecked.not())
            } else {
                itemView.findViewById<View>(R.id.event_blur).show(data.isEditMode)
                itemView.findViewById<View>(R.id.event_marked).show(data.isEditMode)
                itemView.findViewById<View>(R.id.event_unmarked).show(data.isEditMode)

            }

            itemView.findViewById<TextView>(R.id.event_title).text = data.title
            itemView.findViewById<TextView>(R.id.event_subtitle).text = data.subTitle
            // The colour and the message of the status text both come from incomingCallType
            // resources, so the row's look follows the call's type.
            itemView.findViewById<TextView>(R.id.event_status).apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        data.incomingCallType.statusColor
                    )
                )
                setText(data.incomingCallType.statusMessage)
            }
            itemView.findViewById<ImageView>(R.id.lock_img)
                .setImageResource(data.incomingCallType.unlockImg)
            itemView.findViewById<TextView>(R.id.event_time).text =
                data.incomingCallType.time

            itemView.setOnClickListener {
                if (item.isEditMode) {
                    // A null id is sent as an empty string, so the check event always carries a
                    // value.
                    delegate.onEvent(EventUiEvent.CheckItem(item.id ?: ""))
                } else {
                    delegate.onEvent(EventUiEvent.OpenDetailDialog(item))
                }
            }
            itemView.setOnLongClickListener {
                delegate.onEvent(EventUiEvent.OnLongClick)
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire for the same gesture.
                true
            }

            super.bind(item)
        }
    }
}
