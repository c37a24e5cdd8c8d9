/*
 * Carries an outgoing error command with its request identifier and an ErrorReasonDto reason. It
 * has the same JSON shape as the incoming error command but is typed as OutgoingCommandDto.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

/**
 * Событие ошибки
 *
 * @property data данные
 */
internal data class ErrorOutgoingCommandDto(

    @SerializedName("requestId")
    override val requestId: String,

    @SerializedName("data")
    val data: ErrorDataDto,

    ) : OutgoingCommandDto {

    /**
     * Every instance reports ERROR, since the constructor takes no operation.
     */
    override val operation: ChatOutgoingOperationDto = ChatOutgoingOperationDto.ERROR

    /**
     * @property reason причина ошибки
     */
    data class ErrorDataDto(

        @SerializedName(value = "reason")
        val reason: ErrorReasonDto,
    )
}
