/*
 * Same shape as CloudMessagingTokenQuery: one push token, which Gson serializes as "pushToken" and
 * which is written to and read from a Parcel as a single string.
 */
package com.ub.smartresidentworker.backend.models.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushTokenQuery(
    @SerializedName("pushToken")
    val pushToken: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushToken)
    }

    companion object CREATOR : Parcelable.Creator<PushTokenQuery> {
        override fun createFromParcel(parcel: Parcel): PushTokenQuery {
            return PushTokenQuery(parcel)
        }

        override fun newArray(size: Int): Array<PushTokenQuery?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
