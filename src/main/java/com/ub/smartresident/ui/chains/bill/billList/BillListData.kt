/*
 * Wraps a ResidentFlatItem so it can be passed as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order.
 */
package com.ub.smartresident.ui.chains.bill.billList

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.ResidentFlatItem

data class BillListData(
    val residentFlatItem: ResidentFlatItem
) : Parcelable {
    /**
     * The result is cast to a non-null ResidentFlatItem, so a null value in the parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ResidentFlatItem::class.java.classLoader) as ResidentFlatItem
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(residentFlatItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillListData> {
        override fun createFromParcel(parcel: Parcel): BillListData {
            return BillListData(parcel)
        }

        /**
         * The new array's entries all start as null.
         */
        override fun newArray(size: Int): Array<BillListData?> {
            return arrayOfNulls(size)
        }
    }
}
