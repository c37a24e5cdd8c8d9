/*
 * Gson maps the JSON keys head_detector and off onto these two properties.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class TariffQueueDetection(
    @SerializedName("head_detector")
    val headDetector: String,
    @SerializedName("off")
    val off: Boolean
)
