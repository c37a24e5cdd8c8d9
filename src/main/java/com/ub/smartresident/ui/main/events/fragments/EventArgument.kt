/*
 * Defines the Parcelable argument that tells an events page whether to show missed events.
 */
package com.ub.smartresident.ui.main.events.fragments

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class EventArgument(
    var isMissed:Boolean
): BaseArgument() {

    // Not written to the parcel
    var delete:  () -> Unit = { }

    /**
     * Only isMissed is written, as 1 for true or 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMissed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EventArgument> {

        /**
         * Any nonzero value reads back as true, and the rebuilt argument gets the default no-op
         * delete.
         */
        override fun createFromParcel(parcel: Parcel) =
            EventArgument(
                parcel.readInt()!=0,
            )

        override fun newArray(size: Int): Array<EventArgument?> = arrayOfNulls(size)
    }
}
