/*
 * Carries one URL string between screens as a Parcelable, writing it to the parcel and reading it
 * back in the same order through CREATOR.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi

import android.os.Parcel
import android.os.Parcelable

class BillGosuslugiData(val url: String) : Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillGosuslugiData> {
        override fun createFromParcel(parcel: Parcel): BillGosuslugiData {
            return BillGosuslugiData(parcel)
        }

        override fun newArray(size: Int): Array<BillGosuslugiData?> {
            return arrayOfNulls(size)
        }
    }

}
