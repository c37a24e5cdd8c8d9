package com.zentarix.sdk.network.data.v5

/**
 * A ready-to-play stream address.
 */
data class VideoUrl(val url: String)
