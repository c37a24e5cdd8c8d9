/*
 * Passes a single bill id through a Parcel. writeToParcel writes the one string, and the Parcel
 * constructor reads it back in the same order.
 */
package com.ub.smartresident.ui.chains.bill.billPay

import android.os.Parcel
import android.os.Parcelable

data class BillPayData(val billId: String) : Parcelable {
    /**
     * The cast to String throws if the parcel yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillPayData> {
        override fun createFromParcel(parcel: Parcel): BillPayData {
            return BillPayData(parcel)
        }

        override fun newArray(size: Int): Array<BillPayData?> {
            return arrayOfNulls(size)
        }
    }
}
