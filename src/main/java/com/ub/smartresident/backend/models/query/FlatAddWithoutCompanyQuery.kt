/*
 * Carries a house identifier and a flat number as JSON under the keys house_fias_id and
 * flat_number. It also travels in a Parcel whose read order matches its write order.
 */
package com.ub.smartresident.backend.models.query

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlatAddWithoutCompanyQuery(
    @SerializedName("house_fias_id")
    val fias_id: String?,
    @SerializedName("flat_number")
    val flat_number: String
):Parcelable {

    /**
     * Only the first value may come back null, which matches the nullable fias_id; a null flat
     * number fails the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fias_id)
        parcel.writeString(flat_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlatAddWithoutCompanyQuery> {
        override fun createFromParcel(parcel: Parcel): FlatAddWithoutCompanyQuery {
            return FlatAddWithoutCompanyQuery(parcel)
        }

        override fun newArray(size: Int): Array<FlatAddWithoutCompanyQuery?> {
            return arrayOfNulls(size)
        }
    }
}
