/*
 * Gson-mapped junior widget entry: required role and status strings, plus optional string lists
 * read from the children and parents keys.
 */
package ru.telvolin.profile.data.api.model.widget

import com.google.gson.annotations.SerializedName

data class WidgetJunior(
    @SerializedName("role")
    val role: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("children")
    val children: List<String>? = null,

    @SerializedName("parents")
    val parents: List<String>? = null
)
