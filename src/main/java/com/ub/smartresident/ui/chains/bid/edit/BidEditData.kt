/*
 * Carries the optional id of the bid being edited as a Parcelable, so it can be placed in a
 * Bundle.
 */
package com.ub.smartresident.ui.chains.bid.edit

import android.os.Parcel
import android.os.Parcelable

data class BidEditData(
    val bidId: String? = null
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes, so a null bidId is restored as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bidId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BidEditData> {

        override fun createFromParcel(parcel: Parcel): BidEditData {
            return BidEditData(parcel)
        }

        override fun newArray(size: Int): Array<BidEditData?> {
            return arrayOfNulls(size)
        }
    }

}
