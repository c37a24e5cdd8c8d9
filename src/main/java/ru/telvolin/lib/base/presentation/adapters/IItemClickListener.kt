package ru.telvolin.lib.base.presentation.adapters

/** Listener for the items in the recycler */
interface IItemClickListener {
    fun onItemClicked(item: IItemType)
    /**
     * Sent on a long press, which the holder always reports as consumed.
     */
    fun onItemLongClicked(item: IItemType)
}
