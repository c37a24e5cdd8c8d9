/*
 * Carries two strings between screens as a Parcelable. writeToParcel writes them, and Creator
 * reads them back in the same order to rebuild the argument.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read

import android.os.Parcel
import android.os.Parcelable

import ru.telvolin.lib.base.presentation.utils.BaseArgument

class BidReadArgument(var bidId: String, val bidNumber: String) : BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads bidId first.
        dest.writeString(bidId);
        dest.writeString(bidNumber);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BidReadArgument> = Creator();
    }

    class Creator : Parcelable.Creator<BidReadArgument> {
        override fun createFromParcel(parcel: Parcel): BidReadArgument {
            return BidReadArgument(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BidReadArgument?> {
            return arrayOfNulls<BidReadArgument>(size)
        }
    }

}
