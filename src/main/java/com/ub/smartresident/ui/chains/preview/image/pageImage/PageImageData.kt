/*
 * Wraps one image string so it can pass through a Parcel as fragment input, with one string
 * written and read back.
 */
package com.ub.smartresident.ui.chains.preview.image.pageImage

import android.os.Parcel
import android.os.Parcelable

data class PageImageData(val image: String) : Parcelable {
	/**
	 * The !! throws if the parcel holds a null string.
	 */
	constructor(parcel: Parcel) : this(parcel.readString()!!)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PageImageData> {
		override fun createFromParcel(parcel: Parcel): PageImageData {
			return PageImageData(parcel)
		}

		override fun newArray(size: Int): Array<PageImageData?> {
			return arrayOfNulls(size)
		}
	}
}
