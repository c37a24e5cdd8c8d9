/*
 * Carries a flat number and a street identifier as JSON and as a Parcel between Android
 * components. The parcel constructor reads the two strings in the same order that writeToParcel
 * writes them.
 */
package com.ub.smartresident.backend.models.query

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlatAddWithStreetFiasQuery( @SerializedName("flat_number") val flat_number: String, @SerializedName("extended_street_fias_id") val extended_street_fias_id: String,):
    Parcelable {

    /**
     * Both reads are cast to non-null String, so a parcel holding null in either slot fails here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flat_number)
        parcel.writeString(extended_street_fias_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlatAddWithStreetFiasQuery> {
        override fun createFromParcel(parcel: Parcel): FlatAddWithStreetFiasQuery {
            return FlatAddWithStreetFiasQuery(parcel)
        }

        override fun newArray(size: Int): Array<FlatAddWithStreetFiasQuery?> {
            return arrayOfNulls(size)
        }
    }
}
