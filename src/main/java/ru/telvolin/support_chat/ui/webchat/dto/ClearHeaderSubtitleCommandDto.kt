/*
 * Incoming web chat command that asks for the header subtitle to be cleared and carries a request
 * ID and an empty data object.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class ClearHeaderSubtitleCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: EmptyData = EmptyData()
) : IncomingCommandDto {

    override val operation: ChatIncomingOperationDto = ChatIncomingOperationDto.CLEAR_HEADER_SUBTITLE
}
