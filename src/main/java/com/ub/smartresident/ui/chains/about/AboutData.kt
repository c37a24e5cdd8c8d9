/*
 * Wraps optional push data so it can travel between components as a Parcelable. The secondary
 * constructor reads back what writeToParcel wrote, and a missing value or one that is not a
 * PushData becomes null.
 */
package com.ub.smartresident.ui.chains.about

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.models.push.PushData

data class AboutData (
    val pushData: PushData? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(PushData::class.java.classLoader) as? PushData
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AboutData> {
        override fun createFromParcel(parcel: Parcel): AboutData {
            return AboutData(parcel)
        }

        override fun newArray(size: Int): Array<AboutData?> {
            return arrayOfNulls(size)
        }
    }
}
