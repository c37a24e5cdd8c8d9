/*
 * Wraps a single ws string as a Parcelable so it can be passed in an Intent or Bundle.
 */
package com.ub.smartresident.call.model

import android.os.Parcel
import android.os.Parcelable

data class WEBRTS(
    val ws: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ws)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WEBRTS> {
        override fun createFromParcel(parcel: Parcel): WEBRTS {
            // The !! throws if the parcel held a null string, since ws is non-nullable.
            return WEBRTS(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WEBRTS?> {
            return arrayOfNulls(size)
        }
    }
}
