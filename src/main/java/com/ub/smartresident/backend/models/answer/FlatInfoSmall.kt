package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A flat found by address, company and account number.
 */
data class FlatInfoSmall(
    @SerializedName("id") val id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlatInfoSmall> {
        override fun createFromParcel(parcel: Parcel): FlatInfoSmall = FlatInfoSmall(parcel)

        override fun newArray(size: Int): Array<FlatInfoSmall?> = arrayOfNulls(size)
    }
}
