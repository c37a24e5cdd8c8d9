/*
 * Holds an issue id and status, which Gson fills from the JSON keys issueId and status and which
 * is passed between components as a Parcelable. The status is parcelled by its enum name and
 * restored with valueOf, so fields are read in the order written: id, then status.
 */
package com.ub.smartresidentworker.models.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssuePayload(
    @SerializedName("issueId") val issueId: String,
    @SerializedName("status") val status: IssuePayloadStatusType
) :
    Parcelable {
    /**
     * valueOf throws unless the name that is read matches an IssuePayloadStatusType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        IssuePayloadStatusType.valueOf(parcel.readString() as String)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
        // Writing the name instead of the ordinal keeps parcels readable if the enum constants are
        // reordered.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssuePayload> {
        override fun createFromParcel(parcel: Parcel): IssuePayload {
            return IssuePayload(parcel)
        }

        override fun newArray(size: Int): Array<IssuePayload?> {
            return arrayOfNulls(size)
        }
    }
}
