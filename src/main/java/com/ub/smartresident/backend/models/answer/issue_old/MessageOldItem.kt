/*
 * Holds one message of an old issue as Gson builds it from JSON. It also moves between Android
 * components as a Parcel. Every field is nullable and defaults to null, so a JSON object with
 * missing keys still produces an item. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR wraps that constructor. The sender enum and the file list
 * use their own Parcelable code.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageOldItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("fromCompany")
    val fromCompany: Boolean? = null,
    @SerializedName("issueMessageSender")
    val issueMessageSender: IssueOldMessageTypeEnum? = null,
    @SerializedName("files")
    val files: List<FileOldItem>? = null
): Parcelable {
    /**
     * Field reads must stay in the same order as the writes in writeToParcel, or every later value
     * is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        text = parcel.readString(),
        createdAt = parcel.readString(),
        fromCompany = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        issueMessageSender = parcel.readParcelable(IssueOldMessageTypeEnum::class.java.classLoader),
        files = parcel.createTypedArrayList(FileOldItem.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(createdAt)
        // writeValue records a type tag, so a null fromCompany survives; the constructor's as?
        // cast turns it back into null.
        parcel.writeValue(fromCompany)
        // A null sender is written as a null marker and read back as null by readParcelable.
        parcel.writeParcelable(issueMessageSender, flags)
        // A null files list is written as length -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        parcel.writeTypedList(files)
    }

    companion object CREATOR : Parcelable.Creator<MessageOldItem> {
        override fun createFromParcel(parcel: Parcel) =
            MessageOldItem(parcel)

        override fun newArray(size: Int): Array<MessageOldItem?> {
            return arrayOfNulls(size)
        }
    }
}
