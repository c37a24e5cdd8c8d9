/*
 * Gson model of an item whose image is a raw string, alongside an integer range list.
 */
package ru.telvolin.profile.data.model.avatar

import com.google.gson.annotations.SerializedName

data class AvatarGroupItem(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("range")
        val range: List<Int>
)
