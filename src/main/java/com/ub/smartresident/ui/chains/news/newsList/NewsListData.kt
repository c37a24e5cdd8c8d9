/*
 * Carries the optional flat id into the news list screen, written to a Parcel as a single string
 * so it can travel in fragment arguments.
 */
package com.ub.smartresident.ui.chains.news.newsList

import android.os.Parcel
import android.os.Parcelable

data class NewsListData(
    val flatId: String?
) : Parcelable {

    /**
     * Reads back in the same order writeToParcel writes; any added field needs a matching write
     * and read position.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flatId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsListData> {
        override fun createFromParcel(parcel: Parcel): NewsListData = NewsListData(parcel)

        override fun newArray(size: Int): Array<NewsListData?> = arrayOfNulls(size)
    }
}
