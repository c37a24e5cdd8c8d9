/*
 * RecyclerView adapter that shows one add-photo header followed by one thumbnail per stored Uri,
 * loaded with Glide. setListImages replaces the whole list and redraws it. Taps go to
 * clickListener: the header calls addPhoto, and a photo calls deletePhoto with its Uri. Because
 * the header takes position 0, a photo's index in the list is its adapter position minus one.
 * clickListener must be set before any row is tapped.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.telvolin.vdome.resident.worker.R

class AdapterPhotos : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; setListImages copies the caller's elements into it rather than
     * keeping their list.
     */
    private val listImages: MutableList<Uri> = mutableListOf()

    interface ClickListener {
        fun addPhoto()
        fun deletePhoto(path: Uri)
    }

    /**
     * Being lateinit, a tap before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_VIEW)
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item_header_photo, parent, false)
            )
        else
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item_issue_photo, parent, false)
            )
    }

    // Position 0 is the add-photo header, photos follow it.
    override fun getItemCount(): Int = listImages.size + 1

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        when (view) {
            is ViewHolder -> {
                // The header sits at 0, so adapter position 3 shows listImages[2].
                val uri = listImages[view.adapterPosition - 1]
                Glide.with(view.itemView.context)
                    .load(uri)
                    .into(view.itemView.findViewById<ImageView>(R.id.imageIV)!!)
            }
        }
    }

    fun setListImages(images: List<Uri>?) {
        listImages.clear()
        images?.let {
            listImages.addAll(it)
        }
        // Redraws every row; a null argument leaves only the header.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER_VIEW
            else -> PHOTO_VIEW
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                clickListener.addPhoto()
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val pos = adapterPosition
                // Ignores taps on a row that is being removed or is not yet laid out.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // The same minus-one offset applies: tapping position 1 deletes listImages[0].
                clickListener.deletePhoto(listImages[pos-1])
            }
        }
    }
}
