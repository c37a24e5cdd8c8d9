/*
 * Holds a short issue record that Gson fills from the JSON keys named in SerializedName and that
 * Android can pass through a Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together.
 */
package com.ub.smartresidentworker.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueItemShort(
    @SerializedName("id")
    var id: String,
    @SerializedName("numId")
    val numId: Long = 0,
    @SerializedName("status")
    val status: IssueStatusType,
    @SerializedName("priority")
    val priority: IssuePriorityType,
    @SerializedName("categoryTitle")
    val categoryTitle: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("requiredPhotoProof")
    val requiredPhotoProof: Boolean = false,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("startDateTime")
    val startDateTime: Long = 0,
    @SerializedName("group")
    val group: Boolean = false,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("flat")
    val flat: String? = null,
) : Parcelable {
    /**
     * A null status or priority name falls back to NEW or MEDIUM, while an unrecognised name makes
     * valueOf throw; a null id, categoryTitle or content fails the cast to String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readLong(),
        parcel.readString()?.let { IssueStatusType.valueOf(it) } ?: IssueStatusType.NEW,
        parcel.readString()?.let { IssuePriorityType.valueOf(it) } ?: IssuePriorityType.MEDIUM,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(numId)
        // Enums are written by name so the parcel constructor can read them back with valueOf
        parcel.writeString(status.name)
        parcel.writeString(priority.name)
        parcel.writeString(categoryTitle)
        parcel.writeString(content)
        // Booleans go out as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (requiredPhotoProof) 1 else 0)
        parcel.writeLong(createdAt)
        parcel.writeLong(startDateTime)
        parcel.writeByte(if (group) 1 else 0)
        // The nullable strings can be written as null and are read back as null.
        parcel.writeString(address)
        parcel.writeString(building)
        parcel.writeString(flat)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<IssueItemShort> {
        override fun createFromParcel(parcel: Parcel): IssueItemShort = IssueItemShort(parcel)

        override fun newArray(size: Int): Array<IssueItemShort?> = arrayOfNulls(size)
    }
}
