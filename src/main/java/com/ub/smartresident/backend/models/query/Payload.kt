package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * Filter of a bulk event delete: the camera whose events go, and the hidden flag they get.
 */
data class Payload(
        @SerializedName("cameraId")
        val cameraId: String? = null,
        @SerializedName("hidden")
        val hidden: Int? = null
)
