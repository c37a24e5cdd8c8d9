/*
 * Parcelable screen argument with a flat address and back-arrow flag; writeToParcel and
 * createFromParcel must keep the same order, string first and then the flag as an int.
 */
package com.ub.smartresident.ui.main.counters

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class CountersArgument(
    val flatAddress: String,
    val showBackArrow: Boolean = true
) : BaseArgument() {
    companion object CREATOR : Parcelable.Creator<CountersArgument> {
        override fun createFromParcel(parcel: Parcel) = CountersArgument(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CountersArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flatAddress)
        dest.writeInt(if (showBackArrow) 1 else 0)
    }
}
