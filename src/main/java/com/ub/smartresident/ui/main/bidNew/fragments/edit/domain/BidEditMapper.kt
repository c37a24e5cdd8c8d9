/*
 * Owns the bid edit screen's list items, keyed by layout id, and returns a fresh list after each
 * change. createBid must run first, because the other methods cast the stored entry for their
 * layout.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain

import android.net.Uri

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditArgument
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditMessageData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditPhotoData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditTitleData

import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidEditMapper {

    /**
     * A LinkedHashMap keeps insertion order. Replacing an existing key keeps that key's position,
     * so the order stays title, message, photo.
     */
    private val listItems = LinkedHashMap<Int, IItemType>()

    var flatId = ""

    fun createBid(arg: BidEditArgument): List<IItemType> {
        val items = listOf(
            BidEditTitleData(arg.numId, arg.companyName, arg.title),
            BidEditMessageData(),
            BidEditPhotoData()
        )
        // associateBy keys each item by its layout id. A second call replaces the stored items in
        // place.
        listItems.putAll(items.associateBy { it.getItemType() })
        return listItems.values.toList()
    }

    fun addPhoto(uri: Uri): List<IItemType> {
        val data = listItems[R.layout.item_bid_create_photo] as BidEditPhotoData
        // The map stores a copy with a new list, so compareItem sees the changed photos.
        // deletePhoto below removes only the first equal Uri.
        listItems[R.layout.item_bid_create_photo] = data.copy(photos = data.photos + uri)
        return listItems.values.toList()
    }

    fun deletePhoto(uri: Uri): List<IItemType> {
        val data = listItems[R.layout.item_bid_create_photo] as BidEditPhotoData
        listItems[R.layout.item_bid_create_photo] = data.copy(photos = data.photos - uri)
        return listItems.values.toList()
    }

    fun getSaveData(): BidEditQuery {
        // Reads the message var from the stored item. This class never writes that var.
        val message = (listItems[R.layout.item_bid_create_message] as BidEditMessageData).message
        return BidEditQuery(message)
    }

    fun getPhoto(): List<Uri> {
        return (listItems[R.layout.item_bid_create_photo] as BidEditPhotoData).photos
    }
}
