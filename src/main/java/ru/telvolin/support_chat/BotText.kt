package ru.telvolin.support_chat

/**
 * Сообщение от чатбота.
 *
 * @property index порядковый индекс сообщения.
 * @property text текст сообщения.
 * @property reaction опциональная реакция на сообщение.
 */
data class BotText(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: DeliveryStatus,
    val agent: Author?,
    val index: Int,
    private val text: String,
    val reaction: MessageReaction?,
    val replyId: String?
) : ChatEntry() {

    override fun getText(): String = text

    override fun getTimestamp(): Long = sendAt
}
