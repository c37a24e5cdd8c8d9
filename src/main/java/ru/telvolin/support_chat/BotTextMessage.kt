package ru.telvolin.support_chat

/** A chat bot's text message as the message list shows it (ChatMessageViewHolder). */
data class BotTextMessage(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val text: String,
    val operator: Author?,
    val showOperatorName: Boolean,
    val isAvatarVisible: Boolean,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
