/*
 * Holds one resident's link to a flat as Gson parses it from JSON: the company, the house, badge
 * counters, emergency services, news and a set of boolean feature switches. It can also travel
 * between Android components as a Parcelable. A Parcel carries no field names, so the secondary
 * constructor and writeToParcel must handle the fields in exactly the same order, and adding or
 * moving a field means changing both together. Each nullable list is sent as a presence flag, then
 * a size, then its items.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem

/**
 * Gson fills emergencyList from either emergencyServiceList or the alternate key emergency_list.
 */
data class ResidentFlatItem(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String? = null,
    @SerializedName("flat") var flat: String? = null,
    @SerializedName("status") var status: ResidentFlatStatusType,
    @SerializedName("company") var company: CompanyInfoSmall,
    @SerializedName("house") var house: HouseInfoSmall,
    @SerializedName("badges") var badges: BadgeCounters? = null,
    @SerializedName(alternate = arrayOf("emergency_list"), value = "emergencyServiceList") var emergencyList: List<ServiceItem>? = null,
    @SerializedName("chatEnable") var chatEnable: Boolean,
    @SerializedName("news") val news: List<News>? = null,
    @SerializedName("showMarketplace") val showMarketplace: Boolean,
    @SerializedName("showIssue") val showIssue: Boolean,
    @SerializedName("showContacts") val showContacts: Boolean,
    @SerializedName("showEvents") val showAccess: Boolean,
    @SerializedName("clientAccount") val clientAccount: String,
    @SerializedName("relationship") val relationship: String?,
    @SerializedName("showMeters") val showMeters: Boolean,
    @SerializedName("showInvoices") val showInvoices: Boolean,
    @SerializedName("showMetersExperimental") val showMetersExperimental: Boolean
) : Parcelable {
    /**
     * Rebuilds an item from a Parcel written by writeToParcel. Each !! turns a missing id, status,
     * company, house or clientAccount into a NullPointerException. Name, flat, badges and
     * relationship may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ResidentFlatItem::class.java.classLoader)!!,
        parcel.readParcelable(ResidentFlatItem::class.java.classLoader)!!,
        parcel.readParcelable(ResidentFlatItem::class.java.classLoader)!!,
        parcel.readParcelable(ResidentFlatItem::class.java.classLoader),
        if (parcel.readInt() == 0) null else ArrayList<ServiceItem>().apply {
            // The size is read once, when the range is built. For example, flag 1 followed by size
            // 2 reads exactly two parcelables, while flag 0 gives null and reads no size.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(ResidentFlatItem::class.java.classLoader)!!)
            }
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // News items are read through News.CREATOR directly. This matches writeToParcel, which
            // writes them with News.writeToParcel instead of writeParcelable, so no class name
            // comes before each item.
            val count = parcel.readInt()
            val listC = ArrayList<News>(count)
            for (i in 0 until count) listC.add(News.CREATOR.createFromParcel(parcel))
            listC
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    ) {
    }

    /**
     * Booleans are written as 1 or 0. Nullable strings and parcelables are written even when null,
     * and readString and readParcelable then return null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(flat)
        writeParcelable(status, flags)
        writeParcelable(company, flags)
        writeParcelable(house, flags)
        writeParcelable(badges, flags)
        // A null list becomes a single 0. Otherwise the list writes 1, the size, then each item,
        // so two services write 1, 2, item, item.
        if (emergencyList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(emergencyList!!.size)
            for (e in emergencyList!!) {
                writeParcelable(e, flags)
            }
        }
        writeInt(if (chatEnable) 1 else 0)
        if (news == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(news!!.size)
            news.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(if (showMarketplace) 1 else 0)
        writeInt(if (showIssue) 1 else 0)
        writeInt(if (showContacts) 1 else 0)
        writeInt(if (showAccess) 1 else 0)
        // clientAccount is non-null, so the constructor's !! holds for any parcel written here.
        writeString(clientAccount)
        writeString(relationship)
        writeInt(if (showMeters) 1 else 0)
        writeInt(if (showInvoices) 1 else 0)
        writeInt(if (showMetersExperimental) 1 else 0)

    }

    /**
     * 0 marks no special objects, such as file descriptors, in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when unparcelling, for example
     * from readParcelable.
     */
    companion object CREATOR : Parcelable.Creator<ResidentFlatItem> {
        override fun createFromParcel(parcel: Parcel): ResidentFlatItem {
            return ResidentFlatItem(parcel)
        }

        override fun newArray(size: Int): Array<ResidentFlatItem?> {
            return arrayOfNulls(size)
        }
    }

}
