/*
 * RecyclerView adapter that keeps rows in items and creates holders through delegateAdapters, a
 * table keyed by view type. itemRange diffs the old list against the new one, swaps the content
 * into items, then dispatches the changes. addItem and removeItem patch single rows. Stable ids
 * come from the hash of each itemId. A listener set before holders exist is wired into each new
 * holder.
 */
package ru.telvolin.lib.base.presentation.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMutableAdapter : RecyclerView.Adapter<BaseHolder>() {

    protected val delegateAdapters: SparseArray<IDelegateAdapter> = SparseArray()
    var items: ArrayList<IItemType> = ArrayList()
    var itemClickListener: IItemClickListener? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val itemId = items.getOrNull(position)?.itemId()
        // A missing position gives -1, and distinct ids whose hashes collide share one stable id.
        return itemId?.hashCode()?.toLong() ?: -1
    }

    open fun itemRange(updateList: List<IItemType>) {
        // Passing items itself returns early; otherwise clear() below would empty the source too.
        if (items === updateList) return

        // Both lists are copied so the diff works on fixed snapshots while items is rewritten.
        val oldList = ArrayList(items)
        val diffCallback = OptimizedDiffCallback(oldList, ArrayList(updateList))
        val result = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(updateList)
        // Dispatch must follow the swap because the resulting binds read items at the new
        // positions.
        result.dispatchUpdatesTo(this)
    }

    fun addItem(item: IItemType) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // A viewType with no registered delegate makes get return null, so this line throws.
        val holder = delegateAdapters.get(viewType)
            .onCreateViewHolder(parent)
        // Listeners attach only here, so one set later reaches only holders created after it.
        itemClickListener?.let { listener ->
            holder.setOnItemClickListener(listener)
            holder.setOnItemLongClickListener(listener)
        }
        return holder
    }

    fun getItem(position: Int): IItemType {
        return items[position]
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun findItem(item: IItemType): Int {
        for ((i, type) in items.withIndex()) {
            if (type.itemId().equals(item.itemId())) {
                return i
            }
        }
        throw AssertionError("Item $item wasn't found")
    }

    private class OptimizedDiffCallback(
        private val oldList: List<IItemType>,
        private val newList: List<IItemType>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].itemId() == newList[newItemPosition].itemId()
        }


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses equals, unlike compareItem in BaseDiffCallBack, so data classes get a
            // field-by-field content check.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // With a null payload, changed rows are rebound in full through onBindViewHolder.
            return null //return null as payload.
        }
    }

}
