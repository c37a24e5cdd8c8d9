/*
 * Renders the history part of a bid screen from a BidHistoryData item: delete and edit actions, an
 * expand arrow, and one inflated row per past message with its date, title, status dot, text and
 * photos. Every tap becomes a BidReadUiEvent sent through the shared EventsDelegate. Nothing
 * changes locally, so expanding, deleting and editing are handled by whoever receives the events
 * and binds the item again. History rows are rebuilt from scratch on each bind.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldMessageTypeEnum
import com.ub.smartresident.ui.main.bidNew.fragments.read.data.BidHistoryData
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiEvent
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getDateTime
import com.ub.smartresident.utils.UrlHelper

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidHistoryDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidReadUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * The lint check is silenced because the same ids are looked up many times in this method,
         * both on itemView and on each inflated history row.
         */
        @SuppressLint("CutPasteId")
        override fun bind(item: IItemType) {
            // The cast is unconditional, so binding any other item type to this holder throws
            // ClassCastException.
            item as BidHistoryData

            itemView.findViewById<TextView>(R.id.tv_delete_bid).setOnClickListener {
                delegate.onEvent(BidReadUiEvent.DeleteBid)
            }
            itemView.findViewById<TextView>(R.id.tv_edit_bid).setOnClickListener {
                delegate.onEvent(BidReadUiEvent.EditBid)
            }
            // Both actions get the negated isReadOnly flag through show, so they depend on the bid
            // being editable. The top divider gets true only when there are no history entries.
            itemView.findViewById<View>(R.id.tv_delete_bid).show(!item.isReadOnly)
            itemView.findViewById<View>(R.id.tv_edit_bid).show(!item.isReadOnly)
            itemView.findViewById<View>(R.id.divider).show(item.messageOldItems.isEmpty())

            // The expanded state comes only from the item. Expanded shows the container and turns
            // the arrow 180 degrees. Collapsed removes the container from layout with GONE and
            // resets the arrow to 0.
            if (item.showDetails) {
                itemView.findViewById<LinearLayout>(R.id.history_container).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_show_history).rotation = 180F
            } else {
                itemView.findViewById<LinearLayout>(R.id.history_container).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_show_history).rotation = 0F
            }
            // The tap toggles nothing here; it only emits OnClickDetails, and the new state
            // appears once an item with a changed showDetails is bound.
            itemView.findViewById<ImageView>(R.id.iv_show_history).setOnClickListener {
                delegate.onEvent(BidReadUiEvent.OnClickDetails)
            }
            // Clears rows added by an earlier bind of this holder. Without it, new rows would pile
            // up after the previous item's history.
            itemView.findViewById<LinearLayout>(R.id.history_container).removeAllViews()
            item.messageOldItems.forEachIndexed { index, history ->
                val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_bid_read_history, null)
                view.findViewById<TextView>(R.id.history_date).text = getDateTime(getDateLong(history.createdAt))

                // Dividers join neighbouring rows. A lone entry hides both, the first entry shows
                // only the bottom one, the last shows only the top one, and the rest show both.
                // With three entries, index 0 shows bottom, 1 shows both and 2 shows top.
                if (item.messageOldItems.size == 1) {
                    view.findViewById<View>(R.id.divider_top).visibility = View.GONE
                    view.findViewById<View>(R.id.divider_bottom).visibility = View.GONE
                } else if (index == 0) {
                    view.findViewById<View>(R.id.divider_top).visibility = View.GONE
                    view.findViewById<View>(R.id.divider_bottom).visibility = View.VISIBLE
                } else if (index == item.messageOldItems.size - 1) {
                    view.findViewById<View>(R.id.divider_top).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.divider_bottom).visibility = View.GONE
                } else {
                    view.findViewById<View>(R.id.divider_top).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.divider_bottom).visibility = View.VISIBLE
                }

                // Titles and dots are set by independent checks in this order, so a later match
                // replaces an earlier one. For index 0 of a canceled bid, the canceled title and
                // orange dot replace the resident ones, but a COMPANY, WORKER or CREATE sender
                // then overwrites them again. A sender matching none of the checks keeps the
                // layout's default title and icon.
                if (history.issueMessageSender == IssueOldMessageTypeEnum.RESIDENT) {
                    view.findViewById<TextView>(R.id.history_title).text = "Вы дополнили заявку"
                    view.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_green_dot)
                }
                if (index == 0 && item.isCanceled) {
                    view.findViewById<TextView>(R.id.history_title).text = "Заявка отменена"
                    view.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_orange_dot)
                }
                if (history.issueMessageSender == IssueOldMessageTypeEnum.COMPANY) {
                    view.findViewById<TextView>(R.id.history_title).text = "Сообщение от диспетчера"
                    view.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_green_dot)
                }
                if (history.issueMessageSender == IssueOldMessageTypeEnum.WORKER) {
                    view.findViewById<TextView>(R.id.history_title).text = "Сообщение от исполнителя"
                    view.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_green_dot)
                }
                if (history.issueMessageSender == IssueOldMessageTypeEnum.CREATE) {
                    view.findViewById<TextView>(R.id.history_title).text = "Заявка создана"
                    view.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_green_dot)
                }
                // A null files list adds no photos; otherwise each file gets its own photo view
                // appended to ll_history.
                history.files?.forEach { fileHistory ->
                    val photoView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_history_photo, null)
                    if (history.issueMessageSender == IssueOldMessageTypeEnum.CREATE) {
                        // Picasso scales the image to 600 pixels high, with width 0 keeping the
                        // aspect ratio, and onlyScaleDown leaves images shorter than that at their
                        // own size.
                        Picasso.get()
                            .load(UrlHelper.getFileUrl(fileHistory.id))
                            .resize(0, 600)
                            .onlyScaleDown()
                            .into(photoView.findViewById<ImageView>(R.id.image_history))
                        photoView.findViewById<RoundedImageView>(R.id.image_history).setOnClickListener {
                            delegate.onEvent(BidReadUiEvent.OnClickImage(UrlHelper.getFileUrl(fileHistory.id)))
                        }
                    } else {
                        Picasso.get()
                            .load(UrlHelper.getFileUrl(fileHistory.id))
                            .resize(0, 600)
                            .onlyScaleDown()
                            .into(photoView.findViewById<ImageView>(R.id.image_history))
                        photoView.findViewById<RoundedImageView>(R.id.image_history).setOnClickListener {
                            delegate.onEvent(BidReadUiEvent.OnClickImage(UrlHelper.getFileUrl(fileHistory.id)))
                        }
                    }
                    view.findViewById<LinearLayout>(R.id.ll_history).addView(photoView)
                }
                view.findViewById<TextView>(R.id.history_message).text = history.text
                itemView.findViewById<LinearLayout>(R.id.history_container).addView(view)
            }
            super.bind(item)
        }
    }
}
