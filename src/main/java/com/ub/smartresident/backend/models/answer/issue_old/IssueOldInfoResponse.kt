/*
 * Holds one issue's details as decoded from JSON through Gson's SerializedName keys, and lets them
 * pass between Android components as a Parcelable. The Parcel constructor reads values back in the
 * exact order that writeToParcel writes them, so the two must change together. Status, priority
 * and company travel as nested Parcelables, and messages travel as a typed list rebuilt through
 * MessageOldItem.CREATOR.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IssueOldInfoResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("numId")
    val numId: Long? = null,
    @SerializedName("status")
    val status: IssueOldTypeEnum? = null,
    @SerializedName("userPriority")
    val priority: IssueOldPriorityEnum? = null,
    @SerializedName("categoryTitle")
    val categoryTitle: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("photos")
    val photos: List<String>? = null,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("startDateTime")
    val startDateTime: String?,
    @SerializedName("priorityTitle")
    val priorityTitle: String? = null,
    @SerializedName("company")
    val company: IssueOldCompanyItem? = null,
    @SerializedName("messages")
    val messages: List<MessageOldItem>? = null
) : Parcelable{
    /**
     * Reads are positional, so they must mirror writeToParcel; any mismatch shifts every later
     * field and corrupts the result or fails the read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(IssueOldTypeEnum::class.java.classLoader),
        parcel.readParcelable(IssueOldPriorityEnum::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(IssueOldCompanyItem::class.java.classLoader),
        parcel.createTypedArrayList<MessageOldItem>(MessageOldItem.CREATOR)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue records a type tag, so a null numId reads back as null, not 0.
        parcel.writeValue(numId)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(priority, flags)
        parcel.writeString(categoryTitle)
        parcel.writeString(content)
        parcel.writeStringList(photos)
        parcel.writeString(createdAt)
        parcel.writeString(startDateTime)
        parcel.writeString(priorityTitle)
        parcel.writeParcelable(company, flags)
        // A null list is written as a marker that createTypedArrayList turns back into null;
        // photos round-trips the same way through createStringArrayList.
        parcel.writeTypedList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name; newArray returns an array of nulls
     * for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<IssueOldInfoResponse> {
        override fun createFromParcel(parcel: Parcel): IssueOldInfoResponse {
            return IssueOldInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<IssueOldInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
