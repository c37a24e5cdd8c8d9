/*
 * Wraps an optional PushData so it can travel through a Parcel. CREATOR rebuilds it through the
 * Parcel constructor, which reads back the single value that writeToParcel writes.
 */
package com.ub.smartresident.ui.main.bid

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class BidData(
        var pushData: PushData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BidData> {
        override fun createFromParcel(parcel: Parcel): BidData {
            return BidData(parcel)
        }

        override fun newArray(size: Int): Array<BidData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads with PushData's class loader so the nested Parcelable class can be resolved; a null
     * written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PushData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
