package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/** A system line of the message list (MessageViewHolder), e.g. "looking for an operator". */
internal data class SystemMessageItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val commandType: CommandType?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
