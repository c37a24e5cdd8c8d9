/*
 * Carries an optional PushData into bid creation so it can travel in an Android Intent or Bundle
 * as a Parcelable, with writing and reading kept in step.
 */
package com.ub.smartresident.ui.chains.bid.create

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class BidCreateData(
    val pushData: PushData? = null
) : Parcelable {
    /**
     * Reads back the single value writeToParcel wrote, using PushData's class loader so its class
     * can be found; a null written pushData comes back as null.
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

    /**
     * Android finds this companion by the name CREATOR when it rebuilds a BidCreateData from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BidCreateData> {
        override fun createFromParcel(parcel: Parcel): BidCreateData {
            return BidCreateData(parcel)
        }

        override fun newArray(size: Int): Array<BidCreateData?> {
            return arrayOfNulls(size)
        }
    }
}
