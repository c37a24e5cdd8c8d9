package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName

/**
 * The "status" object of the key service's answer.
 */
data class Status(
    @SerializedName("success")
    val success: Boolean? = null
)
