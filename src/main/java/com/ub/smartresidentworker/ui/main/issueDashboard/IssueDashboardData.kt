/*
 * Wraps optional push data so it can be passed as a Parcelable, writing and reading it as one
 * nested parcelable.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresidentworker.models.PushData

data class IssueDashboardData(
    var pushData: PushData? = null
) : Parcelable{
    /**
     * Reads the single value in the order writeToParcel wrote it; a null pushData comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<PushData>(PushData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when it rebuilds instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IssueDashboardData> {
        override fun createFromParcel(parcel: Parcel): IssueDashboardData {
            return IssueDashboardData(parcel)
        }

        override fun newArray(size: Int): Array<IssueDashboardData?> {
            return arrayOfNulls(size)
        }
    }
}
