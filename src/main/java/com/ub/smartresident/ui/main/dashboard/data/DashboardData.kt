/*
 * Parcelable holder of dashboard start state: a first-start flag and optional push data.
 */
package com.ub.smartresident.ui.main.dashboard.data

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData

data class DashboardData(
        val firstStart: Boolean = false,
        var pushData: PushData? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the flag is an Int where any
     * non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(DashboardData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (firstStart) 1 else 0)
        // A null pushData is written as well and reads back as null.
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardData> {
        override fun createFromParcel(parcel: Parcel): DashboardData {
            return DashboardData(parcel)
        }

        override fun newArray(size: Int): Array<DashboardData?> {
            return arrayOfNulls(size)
        }
    }
}
