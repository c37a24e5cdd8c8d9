/*
 * Carries a push token that Gson writes as a JSON body under the key "pushToken", and lets it pass
 * between Android components as a Parcel. The parcel constructor reads back the single string that
 * writeToParcel stores.
 */
package com.ub.smartresidentworker.backend.models.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CloudMessagingTokenQuery(
    @SerializedName("pushToken")
    val pushToken: String
) : Parcelable {
    /**
     * If the parcel yields a null string, the cast throws instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushToken)
    }

    companion object CREATOR : Parcelable.Creator<CloudMessagingTokenQuery> {
        override fun createFromParcel(parcel: Parcel): CloudMessagingTokenQuery {
            return CloudMessagingTokenQuery(parcel)
        }

        override fun newArray(size: Int): Array<CloudMessagingTokenQuery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
