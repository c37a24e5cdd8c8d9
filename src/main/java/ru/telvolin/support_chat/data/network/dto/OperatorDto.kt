/*
 * Gson-mapped operator details: a photo URL and a name, both mutable and both optional.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal data class OperatorDto internal constructor(
    @SerializedName("photo_url")
    internal var photoUrl: String? = null,
    @SerializedName("name")
    internal var name: String? = null,
)
