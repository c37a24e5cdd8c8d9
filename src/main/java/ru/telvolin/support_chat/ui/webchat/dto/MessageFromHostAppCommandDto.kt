/*
 * Outgoing command of type MESSAGE_FROM_HOST_APP that the host app sends to the web chat with a
 * request id and a data block. Gson maps each property to the JSON key named in its
 * SerializedName. The data block can hold a text message, a scenario event with optional string
 * parameters, and an alert with optional confirm and cancel buttons.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class MessageFromHostAppCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: MessageFromHostAppDataDto
) : OutgoingCommandDto {

    /**
     * All three payload fields are nullable, so a message may carry any mix of text, event and
     * alert.
     */
    data class MessageFromHostAppDataDto(
        @SerializedName("textMessage")
        val textMessage: String?,
        @SerializedName("event")
        val event: ScenarioEventDto?,
        @SerializedName("alert")
        val alert: AlertDataDto?
    )

    data class ScenarioEventDto(
        @SerializedName("type")
        val type: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("data")
        val data: Map<String, String>?
    )

    data class AlertDataDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("subTitle")
        val subTitle: String,
        @SerializedName("confirmButton")
        val confirmButton: ButtonDataDto?,
        @SerializedName("cancelButton")
        val cancelButton: ButtonDataDto?
    )

    data class ButtonDataDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("action")
        val action: String?,
    )

    /**
     * Declared in the body, not the constructor, so it is left out of the generated equals,
     * hashCode, toString and copy.
     */
    override val operation = ChatOutgoingOperationDto.MESSAGE_FROM_HOST_APP
}
