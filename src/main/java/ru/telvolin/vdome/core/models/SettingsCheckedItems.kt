/*
 * Gson-mapped item that pairs a non-null string id with an integer type.
 */
package ru.telvolin.vdome.core.models

import com.google.gson.annotations.SerializedName

data class SettingsCheckedItems(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: Int,
)
