/*
 * Renders a door unlock event card with a title, a subtitle, a time, a lock icon for the call type
 * and a snapshot loaded with Glide. bind also switches the card between normal and edit mode: edit
 * mode adds a blur overlay and a checked or unchecked marker. Clicks are turned into EventUiEvent
 * values sent through the shared EventsDelegate: a check request in edit mode, a details dialog
 * otherwise, and a long-press event in both modes.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.UnlockEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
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

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as UnlockEventData
                findViewById<TextView>(R.id.event_title).setText(item.title)
                findViewById<TextView>(R.id.event_subtitle).setText(item.subTitle)
                findViewById<TextView>(R.id.event_time).setText(item.time)
                findViewById<View>(R.id.event_blur).show(item.isEditMode)
                // The lock icon depends only on the incoming call type carried inside the item.
                findViewById<ImageView>(R.id.lock_img).setImageResource(item.incomingCallEventData.incomingCallType.unlockImg)
                // In edit mode exactly one of the marked and unmarked views is visible, chosen by
                // isChecked; outside edit mode isEditMode is false, so the blur and both markers
                // are hidden.
                if (item.isEditMode) {
                    findViewById<View>(R.id.event_blur).show(item.isEditMode)
                    findViewById<View>(R.id.event_marked).show(item.isChecked)
                    findViewById<View>(R.id.event_unmarked).show(!item.isChecked)
                } else {
                    findViewById<View>(R.id.event_blur).show(item.isEditMode)
                    findViewById<View>(R.id.event_marked).show(item.isEditMode)
                    findViewById<View>(R.id.event_unmarked).show(item.isEditMode)
                }
                // A null imgId, or a null imgUrl that short-circuits the || before Glide starts,
                // shows emptyImg directly. Otherwise Glide loads imgUrl joined with imgId,
                // centre-cropped and rounded by the 8dp card margin dimension, and shows emptyImg
                // on a load error.
                if (item.imgId != null) {
                    if (item.imgUrl == null || Glide.with(findViewById<ImageView>(R.id.event_img))
                            .load(item.imgUrl!! + item.imgId!!)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(
                                        context.resources.getDimensionPixelSize(R.dimen.recycler_view_card_view_margin_8dp)
                                    )
                                )
                            )
                            .error(item.emptyImg)
                            .into(findViewById<ImageView>(R.id.event_img)) == null
                    ) {
                        findViewById<ImageView>(R.id.event_img).setImageResource(item.emptyImg)
                    }
                } else findViewById<ImageView>(R.id.event_img).setImageResource(item.emptyImg)
                // The listener reads the item captured at this bind. In edit mode it reports
                // CheckItem with the item id, or an empty string when id is null; otherwise it
                // opens the detail dialog for the underlying call data.
                setOnClickListener {
                    if (item.isEditMode) {
                        delegate.onEvent(EventUiEvent.CheckItem(item.id ?: ""))
                    } else {
                        delegate.onEvent(EventUiEvent.OpenDetailDialog(item.incomingCallEventData))
                    }
                }
                // Returning true consumes the long press, so the click listener above does not
                // also fire for the same gesture.
                setOnLongClickListener {
                    delegate.onEvent(EventUiEvent.OnLongClick)
                    true
                }
            }
            super.bind(item)
        }
    }
}
