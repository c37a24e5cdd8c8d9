/*
 * Wraps an optional push payload as a screen argument that can be passed as a Parcelable, with
 * pushData as the only value stored in the parcel.
 */
package com.ub.smartresident.ui.chains.billNew

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class BillDashboardData(val pushData: PushData? = null) :
    BaseArgument(){
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BillDashboardData>
            = object : Parcelable.Creator<BillDashboardData>{
            override fun createFromParcel(source: Parcel): BillDashboardData {
                // Reads back the single value that writeToParcel writes, in the same slot; a null
                // pushData is written as null and read back as null.
                return BillDashboardData(
                    source.readParcelable(BillDashboardData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<BillDashboardData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pushData,flags)
    }
}
