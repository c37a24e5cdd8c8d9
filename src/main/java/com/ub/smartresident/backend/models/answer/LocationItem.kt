package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One address suggestion of the address search: its full text and its parts with their FIAS ids.
 */
data class LocationItem(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("data")
    val data: LocationData? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        value = parcel.readString(),
        data = parcel.readParcelable(LocationData::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel) = LocationItem(parcel)

        override fun newArray(size: Int): Array<LocationItem?> = arrayOfNulls(size)
    }

    data class LocationData(
        @SerializedName("region") val region: String? = null,
        @SerializedName("region_fias_id") val region_fias_id: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("city_fias_id") val city_fias_id: String? = null,
        @SerializedName("street_type") val street_type: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("street_fias_id") val street_fias_id: String? = null,
        @SerializedName("house") val house: String? = null,
        @SerializedName("house_fias_id") val house_fias_id: String? = null
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            listOf(region, region_fias_id, city, city_fias_id, street_type, street, street_fias_id, house, house_fias_id)
                .forEach(parcel::writeString)
        }

        companion object CREATOR : Parcelable.Creator<LocationData> {
            override fun createFromParcel(parcel: Parcel) = LocationData(parcel)

            override fun newArray(size: Int): Array<LocationData?> = arrayOfNulls(size)
        }
    }
}
