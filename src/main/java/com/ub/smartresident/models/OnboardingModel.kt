/*
 * Holds two integers, an image and a text value, and implements Parcelable by hand so the pair can
 * be written to a Parcel and rebuilt from it.
 */
package com.ub.smartresident.models

import android.os.Parcel
import android.os.Parcelable

data class OnboardingModel(
    val image: Int,
    val text: Int
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, image then text; changing only one order would
     * swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeInt(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingModel {
            return OnboardingModel(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingModel?> {
            return arrayOfNulls(size)
        }
    }
}
