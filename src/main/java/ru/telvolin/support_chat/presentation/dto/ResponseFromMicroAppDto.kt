/*
 * Gson shape of a micro app reply: an incoming operation plus optional string key-value data.
 */
package ru.telvolin.support_chat.presentation.dto

import com.google.gson.annotations.SerializedName

internal data class ResponseFromMicroAppDto(
    @SerializedName("operation")
    val operation: IncomingMicroAppOperation,

    @SerializedName("data")
    val data: Map<String, String>?
)
