package com.zentarix.sdk.network.data.v5.batchrequests

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a created batch: the id to poll it by.
 */
class BatchRequestResponse(
    @SerializedName("id")
    val id: String
)
