/*
 * Carries the phone number into the code screen as fragment input data, written to and read from a
 * Parcel as a single string.
 */
package com.ub.smartresident.ui.start.verifycode

import android.os.Parcel
import android.os.Parcelable

data class VerifyCodeData(val phone: String) : Parcelable {

    /**
     * Reads the single string in the same order writeToParcel wrote it; a null read fails the
     * cast.
     */
    constructor(parcel: Parcel) : this(parcel.readString() as String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyCodeData> {
        override fun createFromParcel(parcel: Parcel): VerifyCodeData {
            return VerifyCodeData(parcel)
        }

        override fun newArray(size: Int): Array<VerifyCodeData?> {
            return arrayOfNulls(size)
        }
    }

}
