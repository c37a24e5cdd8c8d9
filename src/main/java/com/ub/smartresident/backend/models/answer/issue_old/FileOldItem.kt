package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A file attached to an old-style issue message.
 */
data class FileOldItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("size")
    val size: Long? = null,
    @SerializedName("contentType")
    val contentType: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        filename = parcel.readString(),
        url = parcel.readString(),
        size = parcel.readValue(Long::class.java.classLoader) as? Long,
        contentType = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(filename)
        parcel.writeString(url)
        parcel.writeValue(size)
        parcel.writeString(contentType)
    }

    companion object CREATOR : Parcelable.Creator<FileOldItem> {
        override fun createFromParcel(parcel: Parcel) =
            FileOldItem(parcel)

        override fun newArray(size: Int): Array<FileOldItem?> {
            return arrayOfNulls(size)
        }
    }
}
