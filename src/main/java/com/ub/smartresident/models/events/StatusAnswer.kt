/*
 * Lists the dial outcomes a peer can have, each with a fixed text value. Gson maps lowercase JSON
 * strings to constants through SerializedName, but parceling uses the constant name instead.
 */
package com.ub.smartresident.models.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class StatusAnswer(val text: String) : Parcelable {
    @SerializedName("answered")
    ANSWERED("Ответил на звонок"),
    @SerializedName("blocked")
    BLOCKED("Заблокирован"),
    @SerializedName("ignored")
    IGNORED("Звонок проигнорирован"),
    @SerializedName("cancelled")
    CANCELLED("Звонок отменен"),
    @SerializedName("missed")
    MISSED("Пропустил звонок");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the Kotlin constant name, such as MISSED, not the JSON string "missed" or text.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusAnswer> {
        override fun createFromParcel(parcel: Parcel): StatusAnswer {
            // valueOf throws IllegalArgumentException on an unknown name, and !! throws on a null
            // string, so the parcel must come from writeToParcel.
            return StatusAnswer.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StatusAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
