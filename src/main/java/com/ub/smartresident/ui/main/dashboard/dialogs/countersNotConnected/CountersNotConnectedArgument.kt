/*
 * Carries one boolean flag to the dialog by writing it to a Parcel as 1 or 0 and rebuilding it
 * through CREATOR, the static field Android's Parcelable machinery looks up.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class CountersNotConnectedArgument(val isHouseConnected: Boolean) : BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isHouseConnected) 1 else 0)
    }

    class Creator: Parcelable.Creator<CountersNotConnectedArgument> {
        /**
         * Any nonzero int reads back as true, so the 1 or 0 written above round-trips.
         */
        override fun createFromParcel(parcel: Parcel): CountersNotConnectedArgument = CountersNotConnectedArgument(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CountersNotConnectedArgument?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountersNotConnectedArgument> = Creator()
    }
}
