/*
 * Packs a client account and a flat id into a Parcelable to pass to the bill archive screen,
 * writing and reading the two strings in the same order.
 */
package com.ub.smartresident.ui.chains.bill.billArchive

import android.os.Parcel
import android.os.Parcelable

data class BillArchiveData(
    val clientAccount: String,
    val flatId: String
) : Parcelable {
    /**
     * Reads clientAccount then flatId, the order writeToParcel uses; if a null string is read, the
     * cast to String throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientAccount)
        parcel.writeString(flatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by Android to rebuild BillArchiveData instances and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BillArchiveData> {
        override fun createFromParcel(parcel: Parcel): BillArchiveData {
            return BillArchiveData(parcel)
        }

        override fun newArray(size: Int): Array<BillArchiveData?> {
            return arrayOfNulls(size)
        }
    }
}
