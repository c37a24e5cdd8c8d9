package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * The address of a live preview or push-to-talk channel.
 */
class LivePreviewChannel(
    @SerializedName("url")
    val url: String
)
