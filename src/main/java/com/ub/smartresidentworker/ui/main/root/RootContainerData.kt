/*
 * Carries an optional PushData across Android Parcel boundaries such as bundles. writeToParcel
 * stores the single field, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.ub.smartresidentworker.ui.main.root

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresidentworker.models.PushData

data class RootContainerData(
    val pushData: PushData? = null
) : Parcelable {
    /**
     * Reads back the only value writeToParcel writes, using PushData's class loader; a null
     * pushData round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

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
