/*
 * Gson maps a JSON binding record with a building field, an integer number and a type. Here
 * building is a plain string rather than the Building model, and any key missing from the JSON
 * leaves its property null.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Binding(
    @SerializedName("binding")
    val binding: String?,
    @SerializedName("building")
    val building: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("type")
    val type: String?
)
