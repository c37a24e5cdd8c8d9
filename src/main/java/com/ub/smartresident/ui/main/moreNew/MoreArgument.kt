/*
 * Parcelable screen argument that carries optional PushData. writeToParcel writes only pushData
 * and CREATOR reads that single value back, so both sides must change together.
 */
package com.ub.smartresident.ui.main.moreNew

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

class MoreArgument(
    var pushData: PushData? = null,
) : BaseArgument() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pushData, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MoreArgument> = object : Parcelable.Creator<MoreArgument> {

            // A null pushData written on the other side is read back as null.
            override fun createFromParcel(parcel: Parcel): MoreArgument =
                MoreArgument(parcel.readParcelable(MoreArgument::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<MoreArgument?>(size)

        }
    }
}
