/*
 * Carries the id of the issue being edited as Parcelable input for IssueEditFragment. The id is
 * written to and read from the parcel as a single string.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue

import android.os.Parcel
import android.os.Parcelable

data class IssueEditData(
    val issueId: String
) : Parcelable {

    /**
     * Reads the string that writeToParcel wrote. The !! throws if that string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueEditData> {
        override fun createFromParcel(parcel: Parcel): IssueEditData {
            return IssueEditData(parcel)
        }

        override fun newArray(size: Int): Array<IssueEditData?> {
            return arrayOfNulls(size)
        }
    }
}
