/*
 * Carries a video's id, a time value and an optional token and zentarixId as a parcelable screen
 * argument, written to and read back from a Parcel field by field.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment

import android.os.Parcel
import android.os.Parcelable

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class VideoFullArgument(val id: String,
                             val time: Long,
                             val token: String? = null,
                             val zentarixId: String?
) : BaseArgument() {

    /**
     * Fields must be written in the same order createFromParcel reads them. token and zentarixId
     * may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(time)
        writeString(token)
        writeString(zentarixId)
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery finds it as the
     * class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<VideoFullArgument> {
        override fun createFromParcel(parcel: Parcel): VideoFullArgument = with(parcel) {
            // Reads the fields in writeToParcel's order; a null id in the parcel makes
            // readString()!! throw.
            VideoFullArgument(
                readString()!!,
                readLong(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<VideoFullArgument?> = arrayOfNulls(size)
    }
}
