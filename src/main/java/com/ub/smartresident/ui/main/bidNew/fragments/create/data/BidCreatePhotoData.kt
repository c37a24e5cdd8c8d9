/*
 * List item holding the chosen photo Uris; the id stays fixed, and compareItem reports a change
 * whenever the lists differ element by element.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import android.net.Uri
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreatePhotoData(
    var photos: List<Uri> = emptyList(),
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreatePhotoData"
        const val TYPE = R.layout.item_bid_create_photo
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
