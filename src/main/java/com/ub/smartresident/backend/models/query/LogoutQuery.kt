/*
 * Logout body holding the refresh token, sent as JSON and made parcelable so it can pass between
 * Android components.
 */
package com.ub.smartresident.backend.models.query

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogoutQuery(
    @SerializedName("refreshToken")
    val refreshToken: String
):Parcelable {

    /**
     * Restores the single string written by writeToParcel; a null value fails the non-null cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoutQuery> {
        override fun createFromParcel(parcel: Parcel): LogoutQuery {
            return LogoutQuery(parcel)
        }

        override fun newArray(size: Int): Array<LogoutQuery?> {
            return arrayOfNulls(size)
        }
    }
}
