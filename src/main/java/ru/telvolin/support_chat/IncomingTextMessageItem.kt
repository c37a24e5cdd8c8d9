package ru.telvolin.support_chat

/**
 * An operator's (or bot's) text message as the message list shows it
 * (IncomingTextMessageViewHolder). A null or blank text is shown as a deleted message.
 */
data class IncomingTextMessageItem(
    val messageId: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val text: String?,
    val author: Author?,
    val isEdited: Boolean,
    val isOperatorMessage: Boolean,
    val isAvatarVisible: Boolean,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quote: QuotedMessage?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = messageId
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
