/*
 * Access token with expiry and time zone, read by Gson and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order.
 */
package ru.telvolin.vdome.core.backend.models.ext

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts both camelCase and capitalised JSON names for each field.
 */
data class ExtAccessToken(
        @SerializedName(value = "token", alternate = ["Token"])
        var token: String,
        @SerializedName(value = "expiredAt", alternate = ["ExpiredAt"])
        var expiredAt: Long,
        @SerializedName(value = "timeZone", alternate = ["TimeZone"])
        var timeZone: String
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a null string fails the String cast and
     * throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readLong(),
            parcel.readString() as String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeLong(expiredAt)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild tokens from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExtAccessToken> {
        override fun createFromParcel(parcel: Parcel): ExtAccessToken {
            return ExtAccessToken(parcel)
        }

        override fun newArray(size: Int): Array<ExtAccessToken?> {
            return arrayOfNulls(size)
        }
    }
}
