/*
 * Wraps an optional PushData so it can travel as a fragment's input inside a Parcel. The Parcel
 * constructor reads back the single field that writeToParcel writes, and CREATOR rebuilds
 * instances from it.
 */
package com.ub.smartresident.ui.chains.notifications

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class NotificationsData(
    val pushData: PushData? = null,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PushData>(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pushData is written as null and read back as null.
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsData> {
        override fun createFromParcel(parcel: Parcel): NotificationsData {
            return NotificationsData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationsData?> {
            return arrayOfNulls(size)
        }
    }
}
