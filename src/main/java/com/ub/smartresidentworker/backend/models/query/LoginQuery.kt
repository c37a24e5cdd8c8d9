/*
 * Holds login credentials that Gson sends under the keys "email" and "password". It also flattens
 * them into a Parcel so they can pass between Android components.
 */
package com.ub.smartresidentworker.backend.models.query

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginQuery(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
) : Parcelable {
    /**
     * Reads email first and then password, the same order writeToParcel writes them. Changing the
     * order on only one side would swap the two fields. A null read makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<LoginQuery> {
        override fun createFromParcel(parcel: Parcel): LoginQuery {
            return LoginQuery(parcel)
        }

        override fun newArray(size: Int): Array<LoginQuery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
