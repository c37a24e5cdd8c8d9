/*
 * Poll reply: the batch id, whether all items finished, whether all succeeded, and their raw JSON
 * responses.
 */
package com.zentarix.sdk.network.data.v5.batchrequests

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PollBatchResponse(
    @SerializedName("id") val id: String,
    @SerializedName("all_done") val allDone: Boolean,
    @SerializedName("all_ok") val allOk: Boolean?,
    @SerializedName("responses") val responses: List<JsonObject>?
)
