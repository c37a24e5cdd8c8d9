/*
 * Holds an incoming error command: the request identifier plus a data block whose reason names the
 * kind of error, with JSON keys set by Gson annotations.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

/**
 * Событие ошибки
 *
 * @property data данные
 */
internal data class ErrorIncomingCommandDto(

    @SerializedName("requestId")
    override val requestId: String,

    @SerializedName("data")
    val data: ErrorData,

) : IncomingCommandDto {

    /**
     * Fixed to ERROR, matching the class CommandRegistry returns for that operation.
     */
    override val operation: ChatIncomingOperationDto = ChatIncomingOperationDto.ERROR

    /**
     * @property reason причина ошибки
     */
    data class ErrorData(

        @SerializedName(value = "reason")
        val reason: ErrorReasonDto,
    )
}
