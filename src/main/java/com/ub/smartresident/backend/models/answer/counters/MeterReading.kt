/*
 * Holds one tariff's reading from a server answer, mapped by Gson through the serialized names,
 * and copies it across an Android Parcel; createFromParcel must read the fields in the same order
 * writeToParcel writes them.
 */
package com.ub.smartresident.backend.models.answer.counters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MeterReading(
    @SerializedName("tariffId") val tariffId: String,
    @SerializedName("tariffName") val tariffName: String?,
    @SerializedName("value") val value: Double?,
    @SerializedName("consumption") val consumption: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tariffId)
        dest.writeString(tariffName)
        // A nullable double is written as a 0 or 1 presence flag, followed by the double only when
        // the flag is 1, so null and 0.0 stay distinct.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
        if (consumption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(consumption)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterReading> {
        /**
         * The reads run in write order: two strings, then each flag decides whether a double
         * follows; tariffId is cast because the constructor needs it non-null.
         */
        override fun createFromParcel(parcel: Parcel): MeterReading {
            return MeterReading(
                parcel.readString() as String,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MeterReading?> {
            return arrayOfNulls(size)
        }
    }
}
