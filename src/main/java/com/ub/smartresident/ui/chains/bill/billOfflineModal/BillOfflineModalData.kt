/*
 * Carries the issue id into the offline-bill modal as a Parcelable, so it can travel inside a
 * Bundle or Parcel.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal

import android.os.Parcel
import android.os.Parcelable

data class BillOfflineModalData(
    val issueId: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The !! throws if the string read
     * back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator under that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<BillOfflineModalData> {
        override fun createFromParcel(parcel: Parcel): BillOfflineModalData {
            return BillOfflineModalData(parcel)
        }

        override fun newArray(size: Int): Array<BillOfflineModalData?> {
            return arrayOfNulls(size)
        }
    }
}
