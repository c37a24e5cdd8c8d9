package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Where incoming intercom calls go, as the server's type value.
 */
data class CallSettingsDto(
    @SerializedName("type") val type: String?
)
