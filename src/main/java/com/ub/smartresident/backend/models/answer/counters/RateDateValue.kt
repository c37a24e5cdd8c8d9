/*
 * Pairs a date stored as a Long with a Double value, as the server sends them, and parcels the
 * pair as a fixed-size record of one long followed by one double.
 */
package com.ub.smartresident.backend.models.answer.counters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RateDateValue(
    @SerializedName("date") val date: Long,
    @SerializedName("value") val value: Double
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(date)
        dest.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateDateValue> {
        override fun createFromParcel(parcel: Parcel): RateDateValue {
            // Arguments are evaluated left to right, so the long is read before the double,
            // matching writeToParcel.
            return RateDateValue(
                parcel.readLong(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RateDateValue?> {
            return arrayOfNulls(size)
        }
    }
}
