/*
 * Incoming web-ready command whose operation is fixed to WEB_READY and whose data defaults to
 * empty.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class WebReadyCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: EmptyData = EmptyData()
) : IncomingCommandDto {
    override val operation = ChatIncomingOperationDto.WEB_READY
}
