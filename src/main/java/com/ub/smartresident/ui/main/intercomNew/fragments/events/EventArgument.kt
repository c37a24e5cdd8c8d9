/*
 * Passes a missed-event flag and intercom data as one Parcelable argument, writing the flag as an
 * int before the nested data and reading both back in that same order.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class EventArgument(
    val isMissed: Boolean,
    val intercomArgumentData: IntercomArgumentData
): BaseArgument() {
    companion object{
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventArgument> = Creator()
    }

    class Creator : Parcelable.Creator<EventArgument> {
        override fun createFromParcel(source: Parcel): EventArgument {
            // Reads in write order: flag int first, then the nested data.
            return EventArgument(
                source.readInt() != 0,
                IntercomArgumentData.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<EventArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nonzero int reads back as true.
        dest.writeInt(if (isMissed) 1 else 0)
        intercomArgumentData.writeToParcel(dest, flags)
    }
}
