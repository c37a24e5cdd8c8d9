/*
 * Gson payload sent to a micro app: an outgoing operation plus optional string key-value data.
 */
package ru.telvolin.support_chat.presentation.dto

import com.google.gson.annotations.SerializedName

internal data class RequestToMicroAppDto(
    @SerializedName("operation")
    val operation: OutgoingMicroAppOperation,

    @SerializedName("data")
    val data: Map<String, String>?
)
