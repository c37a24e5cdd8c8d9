package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

/**
 * One entry of a camera model's connection_schemes; the id is read by ConnectionScheme.fromString.
 */
data class ConnectionSchemeObject(
    @SerializedName("id")
    val id: String
)
