/*
 * Holds one charge line of a bill, with every value kept as a JSON string, and carries it through
 * an Android Parcel. Unlike BillItem, all seven fields go into the parcel, so a round trip keeps
 * the whole object.
 */
package com.ub.smartresident.backend.models.answer.bill_old

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DetailItem() : Parcelable {
    @SerializedName("paymentType")
    var paymentType: String? = null
    @SerializedName("count")
    var count: String? = null
    @SerializedName("rate")
    var rate: String? = null
    @SerializedName("charges")
    var charges: String? = null
    @SerializedName("benefit")
    var benefit: String? = null
    @SerializedName("recalculation")
    var recalculation: String? = null
    @SerializedName("charged")
    var charged: String? = null

    @Suppress("DuplicatedCode")
    constructor(parcel: Parcel) : this() {
        paymentType = parcel.readString()
        count = parcel.readString()
        rate = parcel.readString()
        charges = parcel.readString()
        benefit = parcel.readString()
        recalculation = parcel.readString()
        charged = parcel.readString()
    }

    /**
     * Ignores flags, since every field is written as a plain string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(count)
        parcel.writeString(rate)
        parcel.writeString(charges)
        parcel.writeString(benefit)
        parcel.writeString(recalculation)
        parcel.writeString(charged)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailItem> {
        override fun createFromParcel(parcel: Parcel): DetailItem {
            return DetailItem(parcel)
        }

        override fun newArray(size: Int): Array<DetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
