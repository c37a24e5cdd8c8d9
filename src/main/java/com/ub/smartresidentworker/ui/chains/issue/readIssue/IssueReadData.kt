/*
 * Carries one issue id between screens as a Parcelable; Gson maps it to the id key.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueReadData constructor(
    @SerializedName("id")
    val issueId: String
) : Parcelable {

    /**
     * readString may return null, and the cast then throws, so the parcel must hold a non-null
     * string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() as String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssueReadData> {
        override fun createFromParcel(parcel: Parcel): IssueReadData = IssueReadData(parcel)

        override fun newArray(size: Int): Array<IssueReadData?> = arrayOfNulls(size)
    }
}
