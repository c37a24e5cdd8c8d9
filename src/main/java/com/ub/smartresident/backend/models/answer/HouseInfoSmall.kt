package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HouseInfoSmall(
    @SerializedName("id") val id: String,
    @SerializedName("address") val address: String?,
    @SerializedName("houseFiasId") val houseFiasId: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address)
        parcel.writeString(houseFiasId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HouseInfoSmall> {
        override fun createFromParcel(parcel: Parcel): HouseInfoSmall = HouseInfoSmall(parcel)

        override fun newArray(size: Int): Array<HouseInfoSmall?> = arrayOfNulls(size)
    }
}
