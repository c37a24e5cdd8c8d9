/*
 * Carries the access and refresh tokens from a login reply, parsed by Gson and passed through
 * Android parcels as two nested parcelables.
 */
package com.ub.smartresidentworker.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken

data class LoginAnswer(
    @SerializedName("accessToken")
    val accessToken: ExtAccessToken,
    @SerializedName("refreshToken")
    val refreshToken: ExtRefreshToken
) : Parcelable {
    /**
     * Reads the tokens in the same order writeToParcel writes them, using each token class's
     * loader so its CREATOR can be found; a null entry fails the cast to the non-null type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ExtAccessToken::class.java.classLoader) as ExtAccessToken,
        parcel.readParcelable<Parcelable>(ExtRefreshToken::class.java.classLoader) as ExtRefreshToken
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(accessToken, flags)
        parcel.writeParcelable(refreshToken, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAnswer> {
        override fun createFromParcel(parcel: Parcel): LoginAnswer {
            return LoginAnswer(parcel)
        }

        override fun newArray(size: Int): Array<LoginAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
