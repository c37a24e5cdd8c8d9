package ru.telvolin.support_chat

/** A file (not an image) the user sent, as the message list shows it (AttachmentMessageViewHolder). */
data class ClientDocumentAttachment(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val attachment: AttachmentInfo,
    val status: DeliveryStatus,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quote: QuotedMessage?,
) : ChatItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
    override fun getMessageStatus(): DeliveryStatus = status
}
