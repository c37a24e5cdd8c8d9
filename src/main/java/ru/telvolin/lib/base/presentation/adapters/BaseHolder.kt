/*
 * ViewHolder base that keeps the last bound item in data, so click listeners report whatever item
 * the holder shows when tapped, not the one present at setup.
 */
package ru.telvolin.lib.base.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var data: IItemType

    open fun bind(item: IItemType) {
        this.data = item
    }

    open fun bind(item: IItemType, position: Int) {
        this.data = item
    }

    fun setOnItemClickListener(listener: IItemClickListener) {
        // A click before any bind throws, since data is lateinit.
        itemView.setOnClickListener { listener.onItemClicked(data) }
    }

    fun setOnItemLongClickListener(listener: IItemClickListener) {
        itemView.setOnLongClickListener {
            listener.onItemLongClicked(data)
            true
        }
    }

}
