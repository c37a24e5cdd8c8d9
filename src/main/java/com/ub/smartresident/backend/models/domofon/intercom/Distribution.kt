/*
 * Holds an optional from/to pair of strings that Gson can read from JSON and Android can pass
 * between components as a Parcelable.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Distribution(
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Distribution> {
        override fun createFromParcel(parcel: Parcel): Distribution {
            return Distribution(parcel)
        }

        override fun newArray(size: Int): Array<Distribution?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads from and then to, the same order writeToParcel writes them; reading them in another
     * order would swap the two values on restore.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

}
