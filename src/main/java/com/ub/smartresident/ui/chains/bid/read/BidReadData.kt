/*
 * Carries the identifier of the issue to open as a Parcelable, so it can travel in a Bundle as one
 * string. Gson maps the JSON key "id" onto issueId.
 */
package com.ub.smartresident.ui.chains.bid.read

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BidReadData(@SerializedName("id") val issueId: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<BidReadData> {
        override fun createFromParcel(parcel: Parcel): BidReadData {
            return BidReadData(parcel)
        }

        override fun newArray(size: Int): Array<BidReadData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the one string that writeToParcel writes; a null string throws here because of the !!
     * assertion.
     */
    constructor(parcel: Parcel): this(parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
