/*
 * Carries the selected image index and the list of image strings between screens as a Parcelable.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer

import android.os.Parcel
import android.os.Parcelable

data class ImageViewerData(
    val chosenIndex: Int,
    val imageList: List<String>
) : Parcelable {

    /**
     * Fields are read back in the order writeToParcel writes them: the int first, then the string
     * list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createStringArrayList() as List<String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chosenIndex)
        parcel.writeStringList(imageList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the parcel factory through the name CREATOR when it rebuilds this object.
     */
    companion object CREATOR : Parcelable.Creator<ImageViewerData> {
        override fun createFromParcel(parcel: Parcel): ImageViewerData {
            return ImageViewerData(parcel)
        }

        override fun newArray(size: Int): Array<ImageViewerData?> {
            return arrayOfNulls(size)
        }
    }
}
