/*
 * Carries one chat message parsed by Gson from JSON and lets it travel in an Android Parcel.
 * writeToParcel writes createdAt, the sender's enum name and the message text in that order. The
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * DTO for single chat item from list
 */
data class MessageItem(
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("sender")
    val sender: ChatMessageType? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable {

    constructor(parcel: Parcel) : this(
        createdAt = parcel.readValue(Long::class.java.classLoader) as Long,
        // sender is written as null when absent
        sender = parcel.readString()?.let { ChatMessageType.valueOf(it) },
        message = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(createdAt)
        parcel.writeString(sender?.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find the Parcelable creator. createFromParcel hands off to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MessageItem> {

        override fun createFromParcel(parcel: Parcel): MessageItem {
            return MessageItem(parcel)
        }

        override fun newArray(size: Int): Array<MessageItem?> {
            return arrayOfNulls(size)
        }

    }
}
