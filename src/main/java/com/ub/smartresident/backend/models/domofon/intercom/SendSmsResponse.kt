/*
 * Response model whose ids arrive under list; all fields are nullable, and error accepts any JSON
 * shape.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

data class SendSmsResponse(
    @SerializedName("list")
    val sms: List<SendSmsID>?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
