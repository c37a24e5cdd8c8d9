/*
 * Incoming web chat command that carries a request ID and an empty data object and always reports
 * the AUTH_REQUIRED operation.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class AuthRequiredCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: EmptyData = EmptyData(),
) : IncomingCommandDto {
    override val operation: ChatIncomingOperationDto = ChatIncomingOperationDto.AUTH_REQUIRED
}
