/*
 * Binds an UnlockEventData row with a title, subtitle and time, a lock icon chosen by the incoming
 * call type, and a picture loaded with Glide or replaced by a fallback drawable. While in edit
 * mode, the marked or unmarked indicator follows isChecked; otherwise all three overlay views get
 * false. A tap sends CheckItem in edit mode and OpenDetailDialog with the item's incoming-call
 * data otherwise. A long tap sends OnLongClick. All events go through the EventsDelegate passed
 * in.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.UnlockEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class UnlockEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder constructor(
        view: View
    ) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as UnlockEventData
                findViewById<TextView>(R.id.event_title).text = item.title
                findViewById<TextView>(R.id.event_subtitle).text = item.subTitle
                findViewById<TextView>(R.id.event_time).text = item.time

                // The lock icon is taken from the type of incomingCallEventData, so rows with the
                // same call type show the same resource.
                findViewById<ImageView>(R.id.lock_img).setImageResource(item.incomingCallEventData.incomingCallType.unlockImg)

                // For example, isEditMode = true with isChecked = false shows the blur and the
                // unmarked indicator. With isEditMode = false all three get false, which also
                // clears a reused holder's earlier edit state.
                when (item.isEditMode) {
                    true -> {
                        findViewById<View>(R.id.event_blur).show(item.isEditMode)
                        findViewById<View>(R.id.event_marked).show(item.isChecked)
                        findViewById<View>(R.id.event_unmarked).show(!item.isChecked)
                    }
                    else -> {
                        findViewById<View>(R.id.event_blur).show(item.isEditMode)
                        findViewById<View>(R.id.event_marked).show(item.isEditMode)
                        findViewById<View>(R.id.event_unmarked).show(item.isEditMode)
                    }
                }

                // The picture address is imgUrl with imgId appended as plain strings, with no
                // separator added. CenterCrop runs before RoundedCorners, so the image first fills
                // the view and then gets its corners rounded by the card-margin dimension
                // converted to pixels. emptyImg is shown if the load fails.
                item.imgUrl?.let {
                    Glide.with(findViewById<ImageView>(R.id.event_img))
                        .load(it + item.imgId)
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(
                                    context.resources.getDimensionPixelSize(
                                        R.dimen.recycler_view_card_view_margin_8dp
                                    )
                                )
                            )
                        )
                        .error(item.emptyImg)
                        .into(findViewById<ImageView>(R.id.event_img))
                } ?: kotlin.run {
                    // Without imgUrl no load is started, and the fallback drawable is set straight
                    // away.
                    findViewById<ImageView>(R.id.event_img).setImageResource(item.emptyImg)
                }

                // The listener captures this bind's item. Outside edit mode, a tap opens details
                // using that item's incomingCallEventData rather than anything from the view.
                setOnClickListener {
                    item as UnlockEventData
                    when (item.isEditMode) {
                        true -> {
                            val id = item.id ?: kotlin.run { "" }
                            delegate.onEvent(EventUiEvent.CheckItem(id))
                        }
                        else -> delegate.onEvent(EventUiEvent.OpenDetailDialog(item.incomingCallEventData))
                    }
                }

                // Returning true consumes the long press, so the tap handler above does not also
                // fire.
                setOnLongClickListener {
                    delegate.onEvent(EventUiEvent.OnLongClick)
                    true
                }
            }
            super.bind(item)
        }
    }
}
