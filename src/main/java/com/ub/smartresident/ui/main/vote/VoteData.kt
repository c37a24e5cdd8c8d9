/*
 * Wraps an optional PushData as a Parcelable: writeToParcel stores it as one nested parcelable,
 * and the parcel constructor reads it back.
 */
package com.ub.smartresident.ui.main.vote

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class VoteData(
    val pushData: PushData? = null,
) : Parcelable {
    /**
     * Reads with PushData's class loader, and a null written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteData> {
        override fun createFromParcel(parcel: Parcel): VoteData {
            return VoteData(parcel)
        }

        override fun newArray(size: Int): Array<VoteData?> {
            return arrayOfNulls(size)
        }
    }
}
