/*
 * Request body for finding servers, with skip/limit paging, an optional user and projection, and a
 * required include_all flag.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class FindServersRequest(
    @SerializedName("user") val user: String?,
    @SerializedName("skip") val skip: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("include_all") val includeAll: Boolean,
    @SerializedName("projection") val projection: Map<String, Any>?
)
