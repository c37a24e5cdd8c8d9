package ru.telvolin.support_chat

/** An operator's image message as the message list shows it (ChatItemViewHolder). */
data class ChatMessageItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val attachment: AttachmentInfo?,
    val author: Author?,
    val isEdited: Boolean,
    val isAvatarVisible: Boolean,
    val isNameVisible: Boolean,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quote: QuotedMessage?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
