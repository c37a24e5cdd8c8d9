/*
 * Builds the adapter item lists for the bid creation screens and reads the entered values back
 * out. map turns category answers into a titled category list. createBid or createIntercomBid then
 * fills a map keyed by layout, which addPhoto, deletePhoto and the getters read and replace. Those
 * later calls cast the entry for a given layout, so they need the matching create call first: the
 * photo calls and getPhoto need createBid, and the email and intercom getters need
 * createIntercomBid. flatId, category and intercoms are set from outside before saving.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain

import android.net.Uri
import android.util.Patterns

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateCategoryItemData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateInfoData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateIntercomCategoryItemData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateMessageData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreatePhotoData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateTitleData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidEmailData
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidIntercomData

import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidCreateMapper {

    var flatId = ""
    var step = 1
    /**
     * Supplies the names shown by createIntercomBid and the id looked up in getSaveIntercomData.
     */
    var intercoms = listOf<IntercomNetModel>()
    var category: BidCreateCategoryItemData? = null
    /**
     * Items are keyed by layout resource id. LinkedHashMap keeps insertion order, so the returned
     * list keeps the form's row order, and replacing an existing key keeps that row in place.
     */
    private var listItems = LinkedHashMap<Int, IItemType>()

    fun map(
        list: List<IssueOldCategoryItem?>?,
        isEnabledIntercoms: Boolean
    ): List<IItemType> {
        // A null entry becomes a category with an empty id and title instead of being dropped.
        val listOfCategories = list?.map { dto ->
            val id = dto?.id ?: ""
            val title = dto?.title ?: ""
            BidCreateCategoryItemData(id, title)
        }
        val listDefaultItems = listOf<IItemType>(
            BidCreateTitleData(R.string.bid_create_title_category)
        )
        // A null list yields only the heading.
        val result =  if (listOfCategories != null) {
            listDefaultItems + listOfCategories
        } else {
            listDefaultItems
        }
        // With intercoms, the intercom-fault entry follows the categories.
        return if (isEnabledIntercoms) result + BidCreateIntercomCategoryItemData() else result

    }

    fun createBid(): List<IItemType> {
        val listDefaultItems = listOf<IItemType>(
            BidCreateTitleData(R.string.bid_create_title_new),
            BidCreateMessageData(),
            BidCreatePhotoData()
        ).associateBy { it.getItemType() }
        // Items from an earlier create call are dropped before the new form's items are added.
        listItems.clear()
        listItems.putAll(listDefaultItems)
        return listItems.values.toList()
    }

    fun createIntercomBid(): List<IItemType> {
        // Intercoms without a name are left out of the offered names.
        val intercomsList = intercoms.mapNotNull {
            it.name
        }
        // Preselects the first named intercom, or an empty string when no intercom has a name.
        val selectedIntercom = intercoms.mapNotNull { it.name }.firstOrNull() ?: ""
        val listDefaultItems = listOf<IItemType>(
            BidCreateTitleData(R.string.bid_create_title_new),
            BidEmailData(),
            BidIntercomData(
                selectedIntercom,
                intercomsList
            ),
            BidCreateMessageData(),
            BidCreateInfoData()
        ).associateBy { it.getItemType() }
        listItems.clear()
        listItems.putAll(listDefaultItems)
        return listItems.values.toList()
    }

    fun addPhoto(uri: Uri): List<IItemType> {
        // The photo item is replaced by a copy instead of being changed in place, so the returned
        // list holds a new object for that row.
        val photoList = (listItems.get(R.layout.item_bid_create_photo) as BidCreatePhotoData).photos
        listItems[R.layout.item_bid_create_photo] =
            (listItems.get(R.layout.item_bid_create_photo) as BidCreatePhotoData).copy(
                photos = photoList + uri
            )
        return listItems.values.toList()
    }

    fun deletePhoto(uri: Uri): List<IItemType> {
        // List minus removes only the first entry equal to uri; a uri that is not in the list
        // leaves it unchanged.
        val photoList = (listItems.get(R.layout.item_bid_create_photo) as BidCreatePhotoData).photos
        listItems[R.layout.item_bid_create_photo] =
            (listItems.get(R.layout.item_bid_create_photo) as BidCreatePhotoData).copy(
                photos = photoList - uri
            )
        return listItems.values.toList()
    }

    fun getSaveIntercomData(): Pair<String, String> {
        val dataMessage = (listItems.get(R.layout.item_bid_create_message) as BidCreateMessageData).message
        val dataEmail = (listItems.get(R.layout.item_bid_create_email) as BidEmailData).email
        val dataIntercom = (listItems.get(R.layout.item_bid_intercoms) as BidIntercomData).intercom
        // Finds the id by name, so if two intercoms share a name the first one wins; no match
        // gives an empty id.
        val intercomId = intercoms.find {
            it.name == dataIntercom
        }?.id ?: ""
        // Message and email are joined by one space. For example, "Door broken" with an empty
        // email gives "Door broken " with a trailing space.
        return Pair(intercomId, "$dataMessage $dataEmail")
    }

    fun isEmailValid(): Boolean {
        val dataEmail = (listItems.get(R.layout.item_bid_create_email) as BidEmailData).email
        // Matches Android's EMAIL_ADDRESS pattern against the whole string, so an empty email
        // fails.
        return Patterns.EMAIL_ADDRESS.matcher(dataEmail).matches()
    }

    fun isMessageNotEmpty() = (listItems.get(R.layout.item_bid_create_message) as BidCreateMessageData).message.isNotEmpty()

    fun getSaveData(): BidCreateQuery {
        val messageItem = (listItems.get(R.layout.item_bid_create_message) as BidCreateMessageData)
        // Uses the category set from outside, or an empty id when none is set.
        return BidCreateQuery(
            flatId,
            category?.id ?: "",
            messageItem.message,
            null
        )
    }

    fun getPhoto() = (listItems.get(R.layout.item_bid_create_photo) as BidCreatePhotoData).photos

}
