/*
 * Shows a list of strings as images loaded with Picasso, one per row, and makes each row
 * clickable. The base adapter supplies the items list and onItemClick. This class inflates a row
 * for each holder and binds items[position] to it. Binding loads the image from the address
 * UrlHelper.getFileUrl builds and hands the string to onItemClick when the row is tapped.
 */
package com.ub.smartresident.ui.chains.bid.read.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ub.smartresident.R
import com.ub.smartresident.utils.UrlHelper
import ru.telvolin.vdome.core.ui.base.adapter.XBaseAbstractItemListAdapter
import ru.telvolin.vdome.core.ui.base.adapter.XBaseViewHolderItemBinder
import ru.telvolin.vdome.core.utils.Action1

class BidHistoryImageAdapter(itemClickListener: Action1<String>) :
    XBaseAbstractItemListAdapter<String, BidHistoryImageAdapter.FileItemViewHolder>(itemClickListener) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the row's layout params apply.
     */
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
                // fit() waits until the ImageView is measured and resizes the image to it;
                // Picasso's centerCrop needs that target size to crop against.
                Picasso.get().load(UrlHelper.getFileUrl(t)).fit()
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.image))

                itemView.setOnClickListener {
                    onItemClick(t)
                }
            } else {
                // Rows are recycled, so a null item clears the click listener left by the previous
                // binding.
                itemView.setOnClickListener(null)
            }
        }
    }
}
