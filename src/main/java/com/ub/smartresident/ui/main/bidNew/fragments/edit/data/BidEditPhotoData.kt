/*
 * Holds the bid's attached photo Uris as one list item. List equality in the data class lets
 * compareItem detect an added or removed photo, even when the Uri objects are new.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.data

import android.net.Uri

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidEditPhotoData(
    var photos: List<Uri> = listOf()
) : IItemType {

    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidEditPhotoData"
        const val TYPE = R.layout.item_bid_create_photo
    }

}
