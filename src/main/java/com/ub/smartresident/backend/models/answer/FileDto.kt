package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A file attached to a news item; its content is fetched by id.
 */
data class FileDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("contentType") val contentType: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(contentType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FileDto> {
        override fun createFromParcel(parcel: Parcel): FileDto = FileDto(parcel)

        override fun newArray(size: Int): Array<FileDto?> = arrayOfNulls(size)
    }
}
