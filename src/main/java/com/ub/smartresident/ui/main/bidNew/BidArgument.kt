/*
 * Passes an optional push payload as a screen argument through a Parcel: writeToParcel writes the
 * single field, and CREATOR reads it back in that same order.
 */
package com.ub.smartresident.ui.main.bidNew

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

class BidArgument(
    var pushData: PushData? = null,
): BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pushData, flags)
    }

    class Creator : Parcelable.Creator<BidArgument> {
        override fun createFromParcel(parcel: Parcel): BidArgument {
            // A null pushData is written as null and comes back null.
            return BidArgument(
                parcel.readParcelable(BidArgument::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<BidArgument?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BidArgument> = Creator()
    }
}
