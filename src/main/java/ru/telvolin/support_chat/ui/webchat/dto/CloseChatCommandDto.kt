/*
 * Incoming web chat command that asks for the chat to close and carries a request ID and an empty
 * data object.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class CloseChatCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: EmptyData = EmptyData(),
) : IncomingCommandDto {

    override val operation: ChatIncomingOperationDto = ChatIncomingOperationDto.CLOSE_CHAT
}
