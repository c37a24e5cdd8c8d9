package ru.telvolin.lib.base.presentation.adapters

/** Base object to fill [BaseMutableAdapter] data */
interface IItemType {
    fun itemId(): String   // for the diff callback to put in stable ID value
    /**
     * Keys the delegate lookup in BaseMutableAdapter; each value needs a registered delegate.
     */
    fun getItemType(): Int
    fun compareItem(old: IItemType): Boolean // need for the diff callback to determine whether the items have the same content.
}
