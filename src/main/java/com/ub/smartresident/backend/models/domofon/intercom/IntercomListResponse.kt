/*
 * Envelope for an intercom list reply: the JSON key "list" maps to intercoms, next to an untyped
 * error value and Metadata, and any of them may be null.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

data class IntercomListResponse(
    @SerializedName("list") val intercoms: List<IntercomNetModel>?,
    @SerializedName("error") val error: Any?,
    @SerializedName("metadata") val metadata: Metadata?
)
