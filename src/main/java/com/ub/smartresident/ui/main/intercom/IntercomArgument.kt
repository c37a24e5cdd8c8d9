/*
 * Carries the camera setup from the caller into IntercomActivity as an intent extra, through a
 * hand-written Parcelable. writeToParcel and createFromParcel must handle the five fields in the
 * same order, or values shift into the wrong properties.
 */
package com.ub.smartresident.ui.main.intercom

import android.os.Parcel
import android.os.Parcelable

/** Данные для окна просмотра камеры */
data class IntercomArgument(
    val cameraName: String,
    val rtspUrl: String?,
    val intercomId: String?,
    val isVideoEnabled: Boolean,
    val canUnlock: Boolean,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cameraName)
        parcel.writeString(rtspUrl)
        parcel.writeString(intercomId)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isVideoEnabled) 1 else 0)
        parcel.writeInt( if (canUnlock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntercomArgument> {
        /**
         * cameraName is non-null and always written first, so the !! holds for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): IntercomArgument {
            return IntercomArgument(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IntercomArgument?> {
            return arrayOfNulls(size)
        }
    }
}
