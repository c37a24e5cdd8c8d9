/*
 * Carries a PDF's title and download URL between screens as a Parcelable, writing both strings to
 * a Parcel and reading them back in the same order.
 */
package com.ub.smartresidentworker.ui.chains.pdf

import android.os.Parcel
import android.os.Parcelable

data class ShowPdfData(
    val title: String,
    val url: String
): Parcelable {
    /**
     * Reads title first and then url, matching the order writeToParcel writes them; a null string
     * in the parcel makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowPdfData> {
        override fun createFromParcel(parcel: Parcel): ShowPdfData {
            return ShowPdfData(parcel)
        }

        override fun newArray(size: Int): Array<ShowPdfData?> {
            return arrayOfNulls(size)
        }
    }
}
