/*
 * Carries the issue id handed to the pay-offline modal and packs it into a Parcel as a single
 * string. The Parcel constructor reads it back in the same order that writeToParcel writes it.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal

import android.os.Parcel
import android.os.Parcelable

data class PayOfflineModalData(
    val issueId: String,
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string, since issueId cannot be null.
     */
    constructor(parcel: Parcel) : this(
        issueId = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayOfflineModalData> {
        override fun createFromParcel(parcel: Parcel): PayOfflineModalData {
            return PayOfflineModalData(parcel)
        }

        override fun newArray(size: Int): Array<PayOfflineModalData?> {
            return arrayOfNulls(size)
        }
    }
}
