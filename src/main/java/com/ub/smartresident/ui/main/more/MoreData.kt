/*
 * Carries an optional push payload through an Android Parcel; writeToParcel and the Parcel
 * constructor must stay in the same field order.
 */
package com.ub.smartresident.ui.main.more

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class MoreData(
    val pushData: PushData? = null
) : Parcelable {
    /**
     * Uses PushData's class loader so the nested Parcelable can be rebuilt; a null written by
     * writeToParcel reads back as null.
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

    companion object CREATOR : Parcelable.Creator<MoreData> {
        override fun createFromParcel(parcel: Parcel): MoreData {
            return MoreData(parcel)
        }

        override fun newArray(size: Int): Array<MoreData?> {
            return arrayOfNulls(size)
        }
    }
}
