/*
 * Gson fills id, text and type from a JSON address object, and any key missing from the JSON
 * leaves its property null.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("id")
    val id: String?,
    @SerializedName("text")
    val  text: String?,
    @SerializedName("type")
    val type: String?
)
