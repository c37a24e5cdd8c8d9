/*
 * Represents a system command in the chat as a ChatEntry whose text is its id and whose timestamp
 * is the private sendAt.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

public data class SystemMessage(
        val id: String,
        val dialogId: String?,
        private val sendAt: Long,
        val isNew: Boolean,
        val commandType: CommandType
) : ChatEntry() {
    override fun getText(): String = id

    override fun getTimestamp(): Long = sendAt
}
