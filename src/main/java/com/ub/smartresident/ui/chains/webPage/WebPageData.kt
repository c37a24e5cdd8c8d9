/*
 * Carries a page title and URL to the web page screen through a Parcel.
 */
package com.ub.smartresident.ui.chains.webPage

import android.os.Parcel
import android.os.Parcelable

data class WebPageData(val title: String,
                       val url: String) : Parcelable  {

    /**
     * Both strings are read in write order and must be present, because a null read fails the cast
     * to String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebPageData> {
        override fun createFromParcel(parcel: Parcel): WebPageData = WebPageData(parcel)

        override fun newArray(size: Int): Array<WebPageData?> = arrayOfNulls(size)
    }
}
