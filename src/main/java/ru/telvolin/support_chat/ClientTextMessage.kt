/*
 * Holds one text message entry for the chat list, with its delivery status and an optional
 * reaction and quote; the private sendAt is exposed only as its timestamp.
 */
package ru.telvolin.support_chat

data class ClientTextMessage(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val text: String,
    val status: DeliveryStatus,
    val isCompact: Boolean,
    val reaction: MessageReaction?,
    val quotedMessage: QuotedMessage?,
) : ChatListItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
