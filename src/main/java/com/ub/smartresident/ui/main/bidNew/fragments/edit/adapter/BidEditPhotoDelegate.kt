/*
 * Binds the photo row by syncing a FlexboxLayout of thumbnails with the uri list in
 * BidEditPhotoData. Each bind first adds or removes the leading "add photo" tile. It then adds a
 * thumbnail for each uri that has no view tagged with it yet, and finally removes views whose tag
 * is no longer in the list. This way, views survive rebinds and only the difference changes.
 * Thumbnails and both pick controls send events through the shared events delegate, and this
 * delegate never edits the list itself.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditPhotoData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidEditPhotoDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidEditUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(root: View) : BaseHolder(root) {

        override fun bind(item: IItemType) {
            with(itemView) {
                findViewById<FlexboxLayout>(R.id.flex_photo).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

                val data = item as BidEditPhotoData

                findViewById<TextView>(R.id.tv_pick_image).setOnClickListener { delegate.onEvent(BidEditUiEvent.OnPickImage) }
                setAddPhoto(itemView, data)

                showPhoto(itemView, data)


                // Drop photo views whose uri is no longer in the list
                for (child in findViewById<FlexboxLayout>(R.id.flex_photo).children.toList()) {
                    // Tags tie views to data: the add tile carries "addPhoto" and each thumbnail
                    // carries its uri. A thumbnail is kept only while its uri is still in
                    // data.photos.
                    if (child.tag != "addPhoto" && child.tag !in data.photos) {
                        findViewById<FlexboxLayout>(R.id.flex_photo).removeView(child)
                    }
                }
            }
            super.bind(item)
        }

        private fun showPhoto(root: View, item: BidEditPhotoData) {
            for (photo in item.photos) {
                // The tag lookup skips any uri already on screen, so rebinding with the same list
                // inflates nothing.
                if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>(photo) == null) {
                    val imageView = LayoutInflater.from(root.context)
                        .inflate(R.layout.item_photo, null)
                    imageView.tag = photo
                    // Each image is decoded at 310x310, rotated by the file's orientation and
                    // center-cropped into the tile's image view.
                    Picasso.get().load(photo).resize(310, 310)
                        .rotate(FileUtils.getImageOrientation(photo, itemView.context))
                        .centerCrop()
                        .into(imageView.findViewById<ImageView>(R.id.imageIV))
                    imageView.findViewById<ImageView>(R.id.closeIV).setOnClickListener {
                        delegate.onEvent(BidEditUiEvent.OnPhotoDeleted(photo))
                    }
                    root.findViewById<FlexboxLayout>(R.id.flex_photo)
                        .addView(imageView, root.findViewById<FlexboxLayout>(R.id.flex_photo).childCount)
                }
            }
        }

        // The "add photo" tile is shown first while there are 1..4 photos
        private fun setAddPhoto(root: View, item: BidEditPhotoData) {
            root.findViewById<TextView>(R.id.tv_pick_image).show(item.photos.isEmpty())
            // Example: with 3 photos, the add tile sits at index 0 and tv_pick_image is hidden.
            // With 0 photos, tv_pick_image shows instead. At 5 or more photos, the tile is removed
            // and tv_pick_image stays hidden, so this row offers no further pick.
            if (item.photos.size < 5 && item.photos.isNotEmpty()) {
                if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>("addPhoto") == null) {
                    val view = LayoutInflater.from(root.context)
                        .inflate(R.layout.item_new_photo, null)
                    view.tag = "addPhoto"
                    view.setOnClickListener { delegate.onEvent(BidEditUiEvent.OnPickImage) }
                    root.findViewById<FlexboxLayout>(R.id.flex_photo).addView(view, 0)
                }
            } else {
                if (root.findViewById<FlexboxLayout>(R.id.flex_photo).findViewWithTag<View>("addPhoto") != null) {
                    // removeViewAt(0) relies on the tile always being inserted at index 0.
                    root.findViewById<FlexboxLayout>(R.id.flex_photo).removeViewAt(0)
                }
            }
        }
    }
}
