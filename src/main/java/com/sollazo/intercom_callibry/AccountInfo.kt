/*
 * Carries an account's identifier, secret and host inside a Parcel. writeToParcel writes the three
 * strings in field order, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.sollazo.intercom_callibry

import android.os.Parcel
import android.os.Parcelable

data class AccountInfo(
        val identifier: String,
        val secret: String,
        val host: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(secret)
        parcel.writeString(host)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            // Each !! throws if a null string is read, so a parcel holding fewer than three
            // strings fails here.
            return AccountInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
