/*
 * Draws a list row for attaching photos: a flexbox of thumbnails, a text prompt shown only while
 * there are no photos, and an add tile kept first while there are 1 to 4 photos. Each bind matches
 * the flexbox children against the item's photos by view tag (the Uri for thumbnails, "addPhoto"
 * for the add tile) instead of rebuilding, so thumbnails already loaded stay in place. Picking or
 * deleting is not done here: clicks send OnPickImage or OnPhotoDeleted through the events
 * delegate, and the row changes only when it is bound again with an updated item.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.animation.LayoutTransition
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children

import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreatePhotoData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

/**
 * Delegate for BidCreatePhotoData rows; every holder it creates inflates the given layout and
 * sends its click events through the same events delegate.
 */
internal class BidCreatePhotoDelegate(private val layout: Int, private val delegate: EventsDelegate<BidCreateUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }


    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView.apply {
                (item as BidCreatePhotoData).apply {
                    // Animates the remaining children moving when thumbnails or the add tile are
                    // added or removed on rebind.
                    findViewById<FlexboxLayout>(R.id.flex_photo).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    findViewById<TextView>(R.id.tv_pick_image).setOnClickListener { delegate.onEvent(BidCreateUiEvent.OnPickImage) }
                    // The add tile is handled first and always goes in at index 0, while showPhoto
                    // appends new thumbnails at the end, so the tile stays ahead of them.
                    setAddPhoto(itemView, this)
                    showPhoto(itemView, this)
                    // Drop photo views whose Uri is no longer in the list
                    findViewById<View>(R.id.flex_photo).let { it as ViewGroup }.children.toList().forEach {
                        // Iterates over a copy made by toList, so removing views does not disturb
                        // the loop; the add tile is skipped by its string tag, and thumbnails are
                        // matched by Uri equality.
                        if (it.tag != "addPhoto" && !photos.contains(it.tag)) {
                            findViewById<FlexboxLayout>(R.id.flex_photo).removeView(it)
                        }
                    }
                }
            }

            super.bind(item)
        }

        /**
         * Adds a thumbnail only for a Uri with no view already tagged with it, so repeated binds
         * never duplicate one; the cast throws if an entry is not a Uri.
         */
        private fun showPhoto(root: View, item: BidCreatePhotoData) {
            item.photos.forEachIndexed { _, parcelable ->
                val image = parcelable as Uri
                if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>(image) == null) {
                    val view = LayoutInflater.from(root.context).inflate(R.layout.item_photo, null)
                    view.tag = image
                    // Loads into a 310 by 310 box, rotated by the angle FileUtils reads for this
                    // Uri, then centre-cropped.
                    Picasso.get().load(image)
                        .resize(310, 310)
                        .rotate(FileUtils.getImageOrientation(image, itemView.context))
                        .centerCrop()
                        .into(view.findViewById<ImageView>(R.id.imageIV))
                    // Only reports the deletion; this thumbnail is removed by the bind loop once
                    // the Uri is gone from photos.
                    view.findViewById<ImageView>(R.id.closeIV).setOnClickListener {
                        delegate.onEvent(
                            BidCreateUiEvent.OnPhotoDeleted(
                                image
                            )
                        )
                    }
                    // Appending at childCount puts new photos after existing ones in the order of
                    // the photos list.
                    root.findViewById<FlexboxLayout>(R.id.flex_photo).addView(view, root.findViewById<FlexboxLayout>(R.id.flex_photo).childCount)
                }
            }
        }

        private fun setAddPhoto(root: View, item: BidCreatePhotoData) {
            // The prompt is shown only while the list is empty; once photos exist, the add tile
            // takes over.
            root.findViewById<View>(R.id.tv_pick_image).show(item.photos.isEmpty())

            // Example: 0 photos gives no tile, 3 photos give the tile at index 0, 5 photos remove
            // it, so no more can be picked from this row.
            if (item.photos.size < 5 && !item.photos.isEmpty()) {
                if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>("addPhoto") == null) {
                    val view =
                        LayoutInflater.from(root.context).inflate(R.layout.item_new_photo, null)
                    view.tag = "addPhoto"
                    view.setOnClickListener { delegate.onEvent(BidCreateUiEvent.OnPickImage) }
                    root.findViewById<FlexboxLayout>(R.id.flex_photo).addView(view, 0)
                }
            } else if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>("addPhoto") != null) {
                // Removing index 0 relies on the tile having been inserted there.
                root.findViewById<FlexboxLayout>(R.id.flex_photo).removeViewAt(0)
            }
        }
    }
}
