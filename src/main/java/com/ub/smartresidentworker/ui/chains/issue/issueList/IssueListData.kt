/*
 * Parcelable argument carrying an issue creator type and optional push data. It is written and
 * read in a fixed order: the enum name as a string, then the PushData parcelable, which may be
 * null.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.models.PushData

data class IssueListData(val issueCreatorType: IssueCreatorType, val pushData: PushData? = null) :
    Parcelable {
    /**
     * Must read in the same order writeToParcel writes; a null or unknown name makes !! or valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        IssueCreatorType.valueOf(parcel.readString()!!),
        parcel.readParcelable(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueCreatorType.name)
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueListData> {
        override fun createFromParcel(parcel: Parcel): IssueListData {
            return IssueListData(parcel)
        }

        override fun newArray(size: Int): Array<IssueListData?> {
            return arrayOfNulls(size)
        }
    }
}
