package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * The meter whose statistics NewCountersFragment shows, with its last reading as the fallback.
 */
data class CountersArgument(
    val id: String,
    val type: String,
    val value: String,
    val date: String,
    val name: String
) : BaseArgument() {
    companion object CREATOR : Parcelable.Creator<CountersArgument> {
        override fun createFromParcel(parcel: Parcel) = CountersArgument(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CountersArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(date)
        dest.writeString(name)
    }
}
