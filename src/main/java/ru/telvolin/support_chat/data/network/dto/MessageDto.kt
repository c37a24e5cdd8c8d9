/*
 * Sealed base for text and button messages handled as JSON. The shared id, text, send time and
 * event fields live in the base, and each subclass adds its own status and extra data.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal sealed class MessageDto constructor(

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("text")
    val text: String?,

    @field:SerializedName("sendAt")
    private val sendAt: String?,

    @field:SerializedName("event")
    private val messageEvent: MessageEventDto?,

    ) {

    /**
     * Text message that may quote another message. Here id is non-null, although the base type
     * allows null.
     */
    class TextDto constructor(
        id: String,
        text: String?,

        @field:SerializedName("status")
        private val status: MessageStatusDto,

        messageEvent: MessageEventDto?,
        sendAt: String?,

        @field:SerializedName("quotedMessage")
        val quotedMessage: QuotedMessageDto?,

        ) : MessageDto(
        id = id,
        text = text,
        sendAt = sendAt,
        messageEvent = messageEvent
    )

    /**
     * Button message with a required eventId and no quoted message. Its status, like the text
     * variant's, is private.
     */
    class ButtonDto constructor(
        id: String,
        text: String?,

        @field:SerializedName("status")
        private val status: MessageStatusDto,

        @field:SerializedName("eventId")
        val eventId: String,

        messageEvent: MessageEventDto?,
        sendAt: String?,

        ) : MessageDto(
        id = id,
        text = text,
        sendAt = sendAt,
        messageEvent = messageEvent,
    )
}
