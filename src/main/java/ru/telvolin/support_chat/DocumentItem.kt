/*
 * A chat list item for a document message, which exposes its fields through BaseItem's accessors:
 * the content is the date, the timestamp is sendAt, the title is id and the read state is isNew.
 */
package ru.telvolin.support_chat

public data class DocumentItem(
    val id: String,
    private val sendAt: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: AttachmentInfo?,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Author?,
    val isEdited: Boolean,
    val reaction: MessageReaction?,
    val quotedMessage: QuotedMessage?
) : BaseItem() {
    override fun getContent(): ChatDate = date

    override fun getTimestamp(): Long = sendAt

    override fun getTitle(): String = id

    /**
     * Returns isNew unchanged, without negating it.
     */
    override fun isRead(): Boolean = isNew

    /**
     * sendAt is private, so this string and getTimestamp are the only places it appears; here it
     * is labelled timestamp.
     */
    override fun toString(): String =
        "Document(id=$id, timestamp=$sendAt, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo, " +
            "isCompact=$isCompact, isWithName=$isWithName, isWithAvatar=$isWithAvatar, agent=$agent, " +
            "isEdited=$isEdited, reaction=$reaction, quotedMessage=$quotedMessage)"
}
