/*
 * Uses the same row layout and click wiring as BidHistoryImageAdapter, but loads each image with
 * Glide from the address UrlHelper.getPictureUrl builds for the string. The base adapter supplies
 * items and onItemClick, and each bound row hands its string to onItemClick on tap.
 */
package com.ub.smartresident.ui.chains.bid.read.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ub.smartresident.R
import com.ub.smartresident.utils.UrlHelper
import ru.telvolin.vdome.core.ui.base.adapter.XBaseAbstractItemListAdapter
import ru.telvolin.vdome.core.ui.base.adapter.XBaseViewHolderItemBinder
import ru.telvolin.vdome.core.utils.Action1

class BidImageAdapter(itemClickListener: Action1<String>) :
    XBaseAbstractItemListAdapter<String, BidImageAdapter.FileItemViewHolder>(itemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileItemViewHolder {
        val listItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pager_view_issue_image_item, parent, false)
        return FileItemViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: FileItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FileItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        XBaseViewHolderItemBinder<String> {

        override fun bind(t: String?) {
            if (t != null) {
                // The request is tied to the lifecycle of the row's context. No fit() is needed,
                // because Glide sizes the image to the target ImageView by default before
                // centerCrop fills it.
                Glide.with(itemView.context).load(UrlHelper.getPictureUrl(t))
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.image))

                itemView.setOnClickListener {
                    onItemClick(t)
                }
            } else {
                // Recycled rows must not keep the previous item's click listener, so a null item
                // clears it.
                itemView.setOnClickListener(null)
            }
        }
    }
}
