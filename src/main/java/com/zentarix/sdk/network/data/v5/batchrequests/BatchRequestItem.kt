/*
 * One entry of a batch request, serialized with keys op, path and body.
 */
package com.zentarix.sdk.network.data.v5.batchrequests

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class BatchRequestItem(
    @SerializedName("op") val op: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("body") val body: JsonObject?
)
