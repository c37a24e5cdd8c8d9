package ru.telvolin.support_chat

/** A message of a kind this app can't show: the list shows a placeholder text (UnsupportedViewHolder). */
internal data class UnsupportedItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
) : BaseItem() {
    override fun getContent(): ChatDate = date
    override fun getTitle(): String = id
    override fun getTimestamp(): Long = sendAt
    override fun isRead(): Boolean = isNew
}
