/*
 * File metadata parsed from a message: name, download link, size and an optional thumbnail link,
 * with equality by value over all four fields.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class FileInfoDto(
    @SerializedName("originalFilename")
    val originalFilename: String,
    @SerializedName("downloadLink")
    val downloadLink: String,
    @SerializedName("size")
    val size: Long
) {
    /**
     * No constructor parameter sets this field and it starts as null. It gets a value only when
     * the deserializer writes the field directly.
     */
    @SerializedName("thumbnail")
    val thumbnailLink: String? = null

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike. A null
     * thumbnail counts as 0, and size uses Long's hash.
     */
    override fun hashCode(): Int {
        var result = originalFilename.hashCode()
        result = 31 * result + downloadLink.hashCode()
        result = 31 * result + (thumbnailLink?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInfoDto) return false

        if (originalFilename != other.originalFilename) return false
        if (downloadLink != other.downloadLink) return false
        if (thumbnailLink != other.thumbnailLink) return false
        if (size != other.size) return false

        return true
    }

    override fun toString() = "FileInfoDto(originalFilename=$originalFilename, " +
            "downloadLink=$downloadLink, " +
            "thumbnailLink=$thumbnailLink, " +
            "size=$size)"
}
