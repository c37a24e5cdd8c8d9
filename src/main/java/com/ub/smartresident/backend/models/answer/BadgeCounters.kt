package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeCounters(
    @SerializedName("notEnteredCounters") val notEnteredCounters: Int?,
    @SerializedName("unpaidBills") val unpaidBills: Int?,
    @SerializedName("unreadMessages") val unreadMessages: Int?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(notEnteredCounters)
        parcel.writeValue(unpaidBills)
        parcel.writeValue(unreadMessages)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BadgeCounters> {
        override fun createFromParcel(parcel: Parcel): BadgeCounters = BadgeCounters(parcel)

        override fun newArray(size: Int): Array<BadgeCounters?> = arrayOfNulls(size)
    }
}
