/*
 * Holds one issue row from a list answer, mapped from JSON through Gson keys and passed between
 * Android components as a Parcelable. The Parcel constructor has to read values in the same order
 * that writeToParcel writes them. Unlike the detail model, createdAt and startDateTime are
 * non-null Long values with a default of 0, so they use plain writeLong and readLong. Nullable
 * references and numId keep null across a round trip.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IssueOldItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("numId")
    val numId: Long? = null,
    @SerializedName("status")
    val status: IssueOldTypeEnum? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("priority")
    val priority: IssueOldPriorityEnum? = null,
    @SerializedName("priorityTitle")
    val priorityTitle: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("issueMessageSender")
    val issueMessageSender: IssueOldMessageTypeEnum? = null,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("startDateTime")
    val startDateTime: Long = 0,
    @SerializedName("company")
    val company: IssueOldCompanyItem? = null
) : Parcelable {
    /**
     * The two readLong calls map by position to createdAt and then startDateTime, so swapping
     * either side would silently exchange the two times.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(IssueOldTypeEnum::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(IssueOldPriorityEnum::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(IssueOldMessageTypeEnum::class.java.classLoader),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable(IssueOldCompanyItem::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue keeps a null numId as null on read, which writeLong could not do.
        parcel.writeValue(numId)
        parcel.writeParcelable(status, flags)
        parcel.writeString(title)
        parcel.writeParcelable(priority, flags)
        parcel.writeString(priorityTitle)
        parcel.writeString(content)
        parcel.writeParcelable(issueMessageSender, flags)
        parcel.writeLong(createdAt)
        parcel.writeLong(startDateTime)
        parcel.writeParcelable(company, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by its CREATOR name; newArray returns an empty array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<IssueOldItem> {
        override fun createFromParcel(parcel: Parcel): IssueOldItem {
            return IssueOldItem(parcel)
        }

        override fun newArray(size: Int): Array<IssueOldItem?> {
            return arrayOfNulls(size)
        }
    }

}
