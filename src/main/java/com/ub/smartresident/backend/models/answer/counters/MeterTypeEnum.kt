/*
 * Lists the meter kinds the server sends, matched by Gson through the serialized names, and moves
 * one kind across a Parcel as its ordinal.
 */
package com.ub.smartresident.backend.models.answer.counters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class MeterTypeEnum : Parcelable {
    @SerializedName("WATER_COLD")
    WATER_COLD,
    @SerializedName("WATER_HOT")
    WATER_HOT,
    @SerializedName("GAS")
    GAS,
    @SerializedName("LIGHT")
    LIGHT,
    @SerializedName("HEAT")
    HEAT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ordinal is stored, so reordering the constants changes what an existing parcel
        // decodes to.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeterTypeEnum> {
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

        override fun newArray(size: Int) = arrayOfNulls<MeterTypeEnum>(size)
    }
}
