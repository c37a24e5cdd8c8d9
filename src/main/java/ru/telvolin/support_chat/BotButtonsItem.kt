package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.SuggestionDto

/** The chat bot's answer buttons in the message list (BotButtonsViewHolder). */
internal data class BotButtonsItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val buttons: List<SuggestionDto?>?,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
