/*
 * Carries a bill's id, archive flag, number and optional commission to the bill details screen by
 * writing them into a Parcel and rebuilding them from it through CREATOR, field by field in one
 * fixed order.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails

import android.os.Parcel
import android.os.Parcelable

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class BillDetailsArgument(
    val billId: String,
    val isArchive: Boolean,
    val billNumber: String,
    val commission: Float?
) : BaseArgument() {
    /**
     * Fields are written in the order CREATOR reads them; reordering either side would shift every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        // The Boolean goes in as an Int, 1 or 0, and comes back as true for any nonzero value.
        parcel.writeInt(if (isArchive) 1 else 0)
        parcel.writeString(billNumber)
        // A leading int flag marks whether the commission is present
        if (commission == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(commission)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillDetailsArgument> {
            // Both strings are asserted non-null, so a parcel holding a null string here throws.
            override fun createFromParcel(p: Parcel): BillDetailsArgument = BillDetailsArgument(
                p.readString()!!,
                p.readInt() != 0,
                p.readString()!!,
                if (p.readInt() == 0) null
                else p.readFloat()
            )

            override fun newArray(size: Int): Array<out BillDetailsArgument?> =
                arrayOfNulls(size)
        }
    }
}
