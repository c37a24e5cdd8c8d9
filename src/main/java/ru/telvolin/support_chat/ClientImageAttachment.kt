package ru.telvolin.support_chat

/** An image the user sent, as the message list shows it (AttachmentViewHolder). */
data class ClientImageAttachment(
    val messageId: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val attachment: AttachmentInfo,
    val deliveryStatus: DeliveryStatus,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quote: QuotedMessage?,
) : ChatItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = messageId
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
    override fun getMessageStatus(): DeliveryStatus = deliveryStatus
}
