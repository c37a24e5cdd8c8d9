/*
 * Carries a nullable notification type and a raw string payload between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: type first, then payload.
 */
package com.ub.smartresidentworker.models

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresidentworker.utils.notifications.NotificationType

data class PushData(
    val type: NotificationType?,
    val payload: String?
) : Parcelable {
    /**
     * Reads the type with NotificationType's class loader because writeParcelable stored it as a
     * nested Parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<NotificationType>(NotificationType::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(parcel)
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }
}
