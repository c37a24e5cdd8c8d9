/*
 * Holds one intercom entry as a parcelable argument, written to and rebuilt from a Parcel in one
 * fixed field order.
 */
package com.ub.smartresident.ui.main.intercomNew

import android.os.Parcel
import android.os.Parcelable

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class IntercomData(
    val name: String,
    val intercomId: String?,
    val isBlocked: Boolean,
    val doorNumber: Int? = null,
) : BaseArgument() {

    /**
     * Reads fields in the order writeToParcel writes them; a null name would fail at the !! call.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        // Presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(intercomId)
        dest.writeInt(if (isBlocked) 1 else 0)
        // The inner writeInt(1) runs first, so doorNumber 5 writes 1,5, and 0 writes 1,0, which
        // stays distinct from null, which writes only 0.
        dest.writeInt(
            doorNumber?.let {
                dest.writeInt(1)
                it
            } ?: 0
        )
    }

    companion object CREATOR : Parcelable.Creator<IntercomData> {
        override fun createFromParcel(parcel: Parcel): IntercomData {
            return IntercomData(parcel)
        }

        override fun newArray(size: Int): Array<IntercomData?> {
            return arrayOfNulls(size)
        }
    }

}
