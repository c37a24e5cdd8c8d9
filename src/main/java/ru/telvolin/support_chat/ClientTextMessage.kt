package ru.telvolin.support_chat

data class ClientTextMessage(
    val id: String,
    override val timestamp: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val text: String,
    val status: DeliveryStatus,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quotedMessage: QuoteState?,
) : ChatItem3() {
    /**
     * content, title and isRead return date, id and isNew respectively.
     */
    override val content: ChatDate
        get() = date
    override val title: String
        get() = id
    override val isRead: Boolean
        get() = isNew
}
