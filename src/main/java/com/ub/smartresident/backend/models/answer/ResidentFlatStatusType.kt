/*
 * Lists the approval states of a resident's flat link. Gson maps each state from the matching JSON
 * string, and each state is parcelled as its ordinal.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ResidentFlatStatusType(
) : Parcelable {

    @SerializedName("PENDING")
    PENDING,
    @SerializedName("APPROVED")
    APPROVED,
    @SerializedName("APPROVED_DEMO")
    APPROVED_DEMO,
    @SerializedName("REJECTED")
    REJECTED;

    /**
     * createFromParcel depends on declaration order. Reordering the constants changes what an
     * ordinal means; today 1 reads back as APPROVED.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResidentFlatStatusType> {
        override fun createFromParcel(parcel: Parcel): ResidentFlatStatusType {
            // An ordinal outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<ResidentFlatStatusType?> {
            return arrayOfNulls(size)
        }
    }
}
