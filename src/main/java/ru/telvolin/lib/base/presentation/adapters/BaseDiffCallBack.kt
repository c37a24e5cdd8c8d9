/*
 * DiffUtil callback over two IItemType lists: items count as the same when their itemId strings
 * are equal, and their contents match when the new item's compareItem accepts the old one.
 */
package ru.telvolin.lib.base.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

class BaseDiffCallBack(oldList: List<IItemType>, newList: List<IItemType>) : DiffUtil.Callback() {
    private val oldList: List<IItemType>
    private val newList: List<IItemType>

    init {
        this.oldList = oldList
        this.newList = newList
    }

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
        // The new item judges the old one, so compareItem always runs on the newer value with the
        // older as argument.
        return newList[newItemPosition].compareItem(oldList[oldItemPosition])
    }
}
