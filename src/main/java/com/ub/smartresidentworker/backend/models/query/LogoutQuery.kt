/*
 * Wraps a refresh token that Gson sends under the key "refreshToken". It is Parcelable, and the
 * parcel constructor rebuilds it from the one string that writeToParcel stores.
 */
package com.ub.smartresidentworker.backend.models.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogoutQuery(
    @SerializedName("refreshToken")
    val refreshToken: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refreshToken)
    }

    companion object CREATOR : Parcelable.Creator<LogoutQuery> {
        override fun createFromParcel(parcel: Parcel): LogoutQuery {
            return LogoutQuery(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LogoutQuery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
