package ru.telvolin.support_chat

/**
 * A text message that the user sends into the chat (a typed text or a bot button's text with its
 * [eventId]), as the client_text_message table keeps it.
 */
internal data class ChatMessageModel(
    val id: String,
    val dialogId: String?,
    private val sendAt: Long,
    val isNew: Boolean,
    private val text: String,
    val eventId: String?,
    val messageEvent: MessageEvent?,
    val status: DeliveryStatus,
    val reaction: MessageReaction?,
    val quotedMessage: QuotedMessage?,
) : ChatEntry() {

    override fun getText(): String = text

    override fun getTimestamp(): Long = sendAt
}
