/*
 * Lists the kinds of service entry, which Gson maps from the JSON strings named in SerializedName.
 * In a Parcel, each constant is stored as its ordinal.
 */
package com.ub.smartresident.ui.chains.emergencyServices.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ServiceItemType : Parcelable {
    @SerializedName("PHONE")
    PHONE,
    @SerializedName("DEFAULT_PHONE")
    DEFAULT_PHONE,
    @SerializedName("ADDRESS")
    ADDRESS,
    @SerializedName("EMAIL")
    EMAIL;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ordinal follows declaration order, so reordering or inserting constants changes what
        // a stored int reads back as.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceItemType> {
        override fun createFromParcel(parcel: Parcel): ServiceItemType {
            // Any int outside 0..3 throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<ServiceItemType?> {
            return arrayOfNulls(size)
        }
    }
}
