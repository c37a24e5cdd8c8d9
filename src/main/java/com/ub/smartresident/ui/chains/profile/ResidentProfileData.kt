/*
 * Wraps an optional PushData so it can be passed as a Parcelable. The single field is written in
 * writeToParcel and read back in the Parcel constructor, so the two must stay in the same order.
 */
package com.ub.smartresident.ui.chains.profile

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.models.push.PushData

data class ResidentProfileData(val pushData: PushData? = null) : Parcelable {
    /**
     * Reads with PushData's class loader; a null written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(PushData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResidentProfileData> {
        override fun createFromParcel(parcel: Parcel): ResidentProfileData {
            return ResidentProfileData(parcel)
        }

        override fun newArray(size: Int): Array<ResidentProfileData?> {
            return arrayOfNulls(size)
        }
    }

}
