/*
 * Parcelable wrapper for one image string, passed as input data to the page fragment.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage

import android.os.Parcel
import android.os.Parcelable

data class PageImageData (val image: String) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote; a null read fails the cast to String.
     */
    constructor(parcel: Parcel) : this(parcel.readString() as String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PageImageData> {
        override fun createFromParcel(parcel: Parcel): PageImageData {
            return PageImageData(parcel)
        }

        override fun newArray(size: Int): Array<PageImageData?> {
            return arrayOfNulls(size)
        }
    }
}
