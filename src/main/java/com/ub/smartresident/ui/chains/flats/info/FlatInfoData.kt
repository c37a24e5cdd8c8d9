/*
 * Wraps a required ResidentFlatItem so it can be passed in a Parcel. The single field is written
 * as a nested Parcelable and read back with a cast.
 */
package com.ub.smartresident.ui.chains.flats.info

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.ResidentFlatItem

data class FlatInfoData(val flatItem: ResidentFlatItem) : Parcelable {

    /**
     * The cast throws if the parcel holds null or another type; a parcel written by writeToParcel
     * always holds a non-null item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ResidentFlatItem::class.java.classLoader) as ResidentFlatItem
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(flatItem, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlatInfoData> {
        override fun createFromParcel(parcel: Parcel): FlatInfoData {
            return FlatInfoData(parcel)
        }

        override fun newArray(size: Int): Array<FlatInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
