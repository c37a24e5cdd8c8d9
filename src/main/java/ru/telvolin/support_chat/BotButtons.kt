/*
 * Holds a chat entry carrying bot suggestion buttons; ChatEntry sees its id as the text and sendAt
 * as the timestamp. Equality, hashing and toString all cover the same five constructor values.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.SuggestionDto

internal class BotButtons(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val buttons: ArrayList<SuggestionDto?>?
) : ChatEntry() {

    override fun getText(): String = id

    override fun getTimestamp(): Long =sendAt

    /**
     * The buttons are compared element by element and in order, and a null list equals only
     * another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotButtons) return false

        if (id != other.id) return false
        if (dialogId != other.dialogId) return false
        if (sendAt != other.sendAt) return false
        if (isNew != other.isNew) return false
        if (buttons != other.buttons) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same five fields as equals with factor 31, and a null dialogId or null buttons
        // counts as 0, so equal entries hash alike.
        var result = id.hashCode()
        result = result * 31 + (dialogId?.hashCode() ?: 0)
        result = result * 31 + sendAt.hashCode()
        result = result * 31 + isNew.hashCode()
        result = result * 31 + (buttons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BotButtons(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, buttons=$buttons)"
    }

}
