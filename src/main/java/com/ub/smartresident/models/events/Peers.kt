/*
 * Holds one peer entry that Gson fills from JSON keys such as "dialStatus", and carries it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in the
 * same order: four strings, then gsm, opened and dialStatus, each behind a presence int.
 */
package com.ub.smartresident.models.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Peers(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("gsm")
    var gsm: Boolean? = null,
    @SerializedName("opened")
    var opened: Boolean? = null,
    @SerializedName("dialStatus")
    var dialStatus: StatusAnswer? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(number)
        parcel.writeString(name)
        // Nullable values are written as a presence flag followed by the value
        gsm?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // For example, opened = false writes 1 then 0, while a null opened writes only 0.
        opened?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // The nested bytes come from StatusAnswer.writeToParcel, so that format is part of this
        // one.
        dialStatus?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Peers> {
        override fun createFromParcel(parcel: Parcel): Peers {
            // Reads in write order, and each presence int decides whether a second value follows,
            // so moving one field shifts every later read.
            return Peers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) StatusAnswer.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Peers?> {
            return arrayOfNulls(size)
        }
    }
}
