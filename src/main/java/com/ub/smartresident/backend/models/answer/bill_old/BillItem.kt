/*
 * Describes one bill that Gson reads from JSON and that Android passes between components as a
 * Parcelable. Gson fills every annotated field. The parcel carries only id, externalId, title,
 * content, amount and createdAt, so numId, paySystem, status, details and paymentSystems come back
 * at their defaults after unparcelling. The Parcel constructor must read values in the same order
 * that writeToParcel writes them.
 */
package com.ub.smartresident.backend.models.answer.bill_old

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BillItem(): Parcelable {
    @SerializedName("numId")
    var numId: Long = 0
        private set
    @SerializedName("paySystem")
    var paySystem: String? = null
        private set
    @SerializedName("status")
    var status: BillType? = null
    @SerializedName("details")
    var details: List<DetailItem> = mutableListOf()
    @SerializedName("paymentSystems")
    var paymentSystems: List<PaymentSystems> = mutableListOf()
    @SerializedName("id")
    var id: String? = null
    @SerializedName("externalId")
    var externalId: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("amount")
    var amount: Double = 0.toDouble()
    @SerializedName("createdAt")
    var createdAt: Long = 0

    /**
     * Reads the six values in exactly the order writeToParcel writes them, and reordering either
     * side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        externalId = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        amount = parcel.readDouble()
        createdAt = parcel.readLong()
    }

    /**
     * Takes an Int and widens it to Long, because the numId property's own setter is private.
     */
    fun setNumId(numId: Int) {
        this.numId = numId.toLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeDouble(amount)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillItem> {
        override fun createFromParcel(parcel: Parcel): BillItem {
            return BillItem(parcel)
        }

        override fun newArray(size: Int): Array<BillItem?> {
            return arrayOfNulls(size)
        }
    }

}
