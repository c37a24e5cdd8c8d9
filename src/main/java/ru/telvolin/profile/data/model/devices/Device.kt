/*
 * Device makes a login device record Parcelable by hand: writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, with each nullable Long preceded by
 * an Int presence flag.
 */
package ru.telvolin.profile.data.model.devices

import android.os.Parcel
import android.os.Parcelable

internal data class Device(
    val uuid: String,
    val deviceName: String?,
    val firstLoginTime: Long?,
    val lastLoginTime: Long?,
    val location: String?,
    val os: String?,
    val browser: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(deviceName)
        // A 0 flag marks a null time and no Long follows; a 1 flag is followed by the value, so
        // null and 0L stay distinct.
        if (firstLoginTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(firstLoginTime)
        }
        if (lastLoginTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(lastLoginTime)
        }
        dest.writeString(location)
        dest.writeString(os)
        dest.writeString(browser)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        /**
         * Reads must match the write order exactly; uuid is forced non-null with !!, so a parcel
         * holding null there throws.
         */
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
