/*
 * Parcelable wrapper carrying an optional PushData, written and read back as a single parcelable
 * field through the CREATOR companion.
 */
package com.ub.smartresident.ui.main.root

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.models.push.PushData

data class RootContainerData(
    val pushData: PushData? = null
) : Parcelable {
    /**
     * Must read fields in the same order writeToParcel writes them; the PushData class loader is
     * needed to recreate the nested parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RootContainerData> {
        override fun createFromParcel(parcel: Parcel): RootContainerData {
            return RootContainerData(parcel)
        }

        override fun newArray(size: Int): Array<RootContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
