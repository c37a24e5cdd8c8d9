/*
 * Gson model holding a single link quality value read from key q.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class LinkStatus(
    @SerializedName("q")
    val quality: Float,
)
