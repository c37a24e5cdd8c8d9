package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Data class representing request body for listing exported records.
 */
internal class ExportedRecordListRequest(
    @SerializedName("skip") val skip: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("created_since") val createdSince: Double?,
    @SerializedName("created_until") val createdUntil: Double?,
    @SerializedName("projection") val projection: Map<String, Int>? = null)
