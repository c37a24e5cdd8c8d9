/*
 * Holds one news item parsed from JSON and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in exactly the same order: three strings, the
 * image, a flagged file list, the recipient ids, two more strings and two timestamps. The JSON key
 * houseIds fills recipientIds.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Новость.
 */
data class News(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("theme")
    val theme: String = "",
    @SerializedName("message")
    val message: String? = null,
    /** Изображение или null. */
    @SerializedName("image")
    val image: FileDto? = null,
    /** Файлы или null. */
    @SerializedName("files")
    val files: List<FileDto>? = null,
    @SerializedName("houseIds")
    val recipientIds: List<String>? = null,
    @SerializedName("createdBy")
    val createdBy: String = "",
    @SerializedName("updatedBy")
    val updatedBy: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0L,
    @SerializedName("updatedAt")
    val updatedAt: Long = 0L
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {
            override fun createFromParcel(source: Parcel): News {
                // The !! on id, theme, createdBy and updatedBy holds because writeToParcel always
                // writes them from non-null fields.
                return News(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readParcelable(News::class.java.classLoader),
                    kotlin.run {
                        // A leading 0 marks a null list. Otherwise a 1 is followed by the size and
                        // that many FileDto parcelables; for example, two files are written as 1,
                        // 2, file, file.
                        if (source.readInt() == 0) null
                        else {
                            val size = source.readInt()
                            val list = ArrayList<FileDto>(size)
                            for (i in 0 until size) list.add(source.readParcelable(News::class.java.classLoader)!!)
                            list
                        }
                    },
                    source.createStringArrayList(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(theme)
        dest.writeString(message)
        dest.writeParcelable(image, flags)
        // The flag is written so the reader can rebuild null rather than an empty list.
        if (files == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(files.size)
            files.forEach { dest.writeParcelable(it, flags) }
        }
        // For a null list, writeStringList writes a -1 length, which createStringArrayList reads
        // back as null.
        dest.writeStringList(recipientIds)
        dest.writeString(createdBy)
        dest.writeString(updatedBy)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
    }
}
