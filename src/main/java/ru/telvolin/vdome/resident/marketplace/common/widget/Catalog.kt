package ru.telvolin.vdome.resident.marketplace.common.widget

import com.google.gson.annotations.SerializedName

/**
 * A catalog section as the marketplace service sends it; "picture" is a file id.
 */
class Catalog(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("picture")
        val picture: String?,
        @SerializedName("available")
        val available: Boolean,
)
