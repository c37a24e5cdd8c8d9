/*
 * Holds the item list for a RecyclerView adapter. Subclasses create and bind view holders from
 * `items` and call onItemClick to pass a tapped item to the listener given at construction. Bulk
 * changes redraw the whole list, while removing one item animates.
 */
package ru.telvolin.vdome.core.ui.base.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.vdome.core.utils.Action1

abstract class XBaseAbstractItemListAdapter<TItem, TViewHolder : RecyclerView.ViewHolder> constructor(private val itemClickListener: Action1<TItem>) :
    RecyclerView.Adapter<TViewHolder>() {

    protected val items: ArrayList<TItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItems(): List<TItem> {
        return items
    }

    fun setItems(items: List<TItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(items: List<TItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(index: Int) {
        // An index at or past the end is ignored, so the call does nothing then.
        if (index < items.size) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    protected fun onItemClick(item: TItem) {
        itemClickListener.call(item)
    }

}
