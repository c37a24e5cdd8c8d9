/*
 * Holds a call's identify and displayName so it can travel as an Intent extra; CallibryEvents
 * builds one from a CallInfo for incoming-call events.
 */
package com.sollazo.intercom_callibry

import android.os.Parcel
import android.os.Parcelable

data class Call(val identify: String,
                val displayName: String)
    : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identify)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Call> {
        override fun createFromParcel(parcel: Parcel): Call {
            // Reads in the order writeToParcel writes; swapping either side silently exchanges the
            // two fields.
            return Call(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Call?> {
            return arrayOfNulls(size)
        }
    }

}
