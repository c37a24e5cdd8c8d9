package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The managing company that an old-style issue went to.
 */
data class IssueOldCompanyItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        name = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IssueOldCompanyItem> {
        override fun createFromParcel(parcel: Parcel) =
            IssueOldCompanyItem(parcel)

        override fun newArray(size: Int): Array<IssueOldCompanyItem?> {
            return arrayOfNulls(size)
        }
    }
}
