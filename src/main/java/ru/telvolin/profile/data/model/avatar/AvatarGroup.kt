/*
 * Gson model of a named avatar group: one cover image plus its item images, keyed by id.
 */
package ru.telvolin.profile.data.model.avatar

import com.google.gson.annotations.SerializedName

data class AvatarGroup(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("image")
        val image: AvatarImage,
        @SerializedName("items")
        val items: List<AvatarImage>
)
