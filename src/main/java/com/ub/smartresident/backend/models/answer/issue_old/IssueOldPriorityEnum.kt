/*
 * Maps the five JSON priority strings to constants that each carry two Android string resource
 * ids. One id is for a key and one is for a display title. Parcelling stores only the ordinal, and
 * the creator turns that index back into the constant.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ub.smartresident.R

/**
 * key and title hold R.string ids, not text, so callers must resolve them through a Context or
 * Resources before showing or comparing them.
 */
enum class IssueOldPriorityEnum(val key: Int, val title: Int): Parcelable {
    @SerializedName("HIGHEST")
    HIGHEST(R.string.issue_priority_key_highest, R.string.issue_priority_title_highest),
    @SerializedName("HIGH")
    HIGH(R.string.issue_priority_key_high, R.string.issue_priority_title_high),
    @SerializedName("MEDIUM")
    MEDIUM(R.string.issue_priority_key_medium, R.string.issue_priority_title_medium),
    @SerializedName("LOW")
    LOW(R.string.issue_priority_key_low, R.string.issue_priority_title_low),
    @SerializedName("LOWEST")
    LOWEST(R.string.issue_priority_key_lowest, R.string.issue_priority_title_lowest);

    companion object CREATOR : Parcelable.Creator<IssueOldPriorityEnum> {
        /**
         * Reads back the ordinal; for example 2 gives MEDIUM, since constants run from HIGHEST at
         * 0 to LOWEST at 4.
         */
        override fun createFromParcel(parcel: Parcel) =
            IssueOldPriorityEnum.values()[parcel.readInt()]

        override fun newArray(size: Int): Array<IssueOldPriorityEnum?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the ordinal ties parcels to the declaration order above; inserting a priority
        // shifts every later value.
        dest.writeInt(ordinal)
    }

    override fun describeContents() = 0
}
