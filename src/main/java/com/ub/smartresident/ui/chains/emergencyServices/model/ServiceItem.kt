/*
 * Holds one service entry that Gson reads from JSON. The JSON key "phone", or the alternate key
 * "value", fills value. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.ub.smartresident.ui.chains.emergencyServices.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceItem(
    @SerializedName("title") var title: String? = null,
    @SerializedName(value = "phone", alternate = ["value"]) var value: String? = null,
    @SerializedName("type") var type: ServiceItemType? = null
) : Parcelable {
    /**
     * type travels as its constant name and comes back through valueOf, so null stays null, but a
     * name that matches no constant throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { ServiceItemType.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        // Writes the name string, not the enum's own ordinal-based parcel form.
        parcel.writeString(type?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceItem> {
        override fun createFromParcel(parcel: Parcel): ServiceItem {
            return ServiceItem(parcel)
        }

        override fun newArray(size: Int): Array<ServiceItem?> {
            return arrayOfNulls(size)
        }
    }
}
