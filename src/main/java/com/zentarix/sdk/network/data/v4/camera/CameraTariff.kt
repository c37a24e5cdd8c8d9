package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

/**
 * The tariff a v4 camera is on.
 */
data class CameraTariff(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
