/*
 * Request body with optional created_at bounds, a payload and event ids. Gson drops null fields
 * from its output unless it is set to serialize nulls.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class DeleteAllEvents(
        @SerializedName("created_at_start")
        val created_at_start: String? = null,
        @SerializedName("created_at_end")
        val created_at_end: String? = null,
        @SerializedName("payload")
        val payload: Payload? = null,
        @SerializedName("ids")
        val eventIds: List<String>? = null
)
