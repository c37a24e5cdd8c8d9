/*
 * Passes a bid's identifiers, company name and title to the bid-edit screen as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, or reads misalign.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class BidEditArgument(
    val bidId: String,
    val numId: Long?,
    val companyName: String,
    val title: String
) : BaseArgument() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(bidId)
        // Nullable numId is written as a presence flag followed by the value
        if (numId != null) {
            writeInt(1)
            writeLong(numId)
        } else {
            writeInt(0)
        }
        writeString(companyName)
        writeString(title)
    }

    class Creator : Parcelable.Creator<BidEditArgument> {
        override fun createFromParcel(parcel: Parcel): BidEditArgument {
            // The second read is the presence flag: a stored 0 yields null and skips readLong,
            // while 1 is followed by the long.
            return BidEditArgument(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BidEditArgument?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BidEditArgument> = Creator()
    }
}
