package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Data class representing request body for listing camera layouts.
 */
class GetCameraLayoutsRequest(
    @SerializedName("user") val user: String?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("skip") val skip: Int?
)
