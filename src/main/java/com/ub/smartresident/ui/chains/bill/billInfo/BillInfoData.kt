/*
 * Wraps an invoice id as a Parcelable so it can be passed between Android components.
 */
package com.ub.smartresident.ui.chains.bill.billInfo

import android.os.Parcel
import android.os.Parcelable

data class BillInfoData(val invoiceId : String) : Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote; a null string makes the cast throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString() as String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BillInfoData> {
        override fun createFromParcel(parcel: Parcel): BillInfoData {
            return BillInfoData(parcel)
        }

        override fun newArray(size: Int): Array<BillInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
