/*
 * Carries the bid-creation step number (default 1) as a Parcelable screen argument: writeToParcel
 * stores only that int, and CREATOR rebuilds the object by reading the same single int back.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class BidCreateArgument(
    val step: Int = 1
) : BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(step)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BidCreateArgument> = object : Parcelable.Creator<BidCreateArgument> {
            override fun createFromParcel(source: Parcel): BidCreateArgument = BidCreateArgument(source.readInt())
            override fun newArray(size: Int): Array<BidCreateArgument?> = arrayOfNulls(size)
        }
    }
}
