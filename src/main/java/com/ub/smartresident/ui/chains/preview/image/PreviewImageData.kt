/*
 * Carries a chosen image URL and its image list through a Parcel, field by field.
 */
package com.ub.smartresident.ui.chains.preview.image

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageData(
    val chosenImageUrl: String? = null,
    val imageList: List<String>? = null
) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes: the string first, then the list.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.createStringArrayList())

    /**
     * A lone URL becomes a one-item list.
     */
    constructor(url: String) : this(url, listOf(url))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chosenImageUrl)
        parcel.writeStringList(imageList)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Parcelable can rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PreviewImageData> {
        override fun createFromParcel(parcel: Parcel): PreviewImageData = PreviewImageData(parcel)

        override fun newArray(size: Int): Array<PreviewImageData?> = arrayOfNulls(size)
    }
}
