/*
 * Pairs a tariff id with a numeric reading, both parsed by Gson. It parcels the id string first,
 * then the double.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TariffReading(
    @SerializedName("tariffId") val tariffId: String,
    @SerializedName("value") val value: Double
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. A null id fails on the !! with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tariffId)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffReading> {
        override fun createFromParcel(parcel: Parcel): TariffReading {
            return TariffReading(parcel)
        }

        override fun newArray(size: Int): Array<TariffReading?> {
            return arrayOfNulls(size)
        }
    }
}
