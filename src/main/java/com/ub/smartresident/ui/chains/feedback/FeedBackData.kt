/*
 * Wraps an optional PushData so it can be passed in a Parcel. writeParcelable and readParcelable
 * do all the work.
 */
package com.ub.smartresident.ui.chains.feedback

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class FeedBackData(val pushData: PushData? = null) : Parcelable {
    /**
     * Uses PushData's class loader to find its creator; a null written here reads back as null.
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

    companion object CREATOR : Parcelable.Creator<FeedBackData> {
        override fun createFromParcel(parcel: Parcel): FeedBackData {
            return FeedBackData(parcel)
        }

        override fun newArray(size: Int): Array<FeedBackData?> {
            return arrayOfNulls(size)
        }
    }
}
