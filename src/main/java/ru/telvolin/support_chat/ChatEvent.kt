package ru.telvolin.support_chat

/**
 * Long press on a message: what the message context menu needs (ChatFragment passes these
 * to MessageContextMenuFragment).
 * @property yOffset vertical position of the message on the screen
 */
data class ChatEvent(
    val messageId: String,
    val messageText: String? = null,
    val reactionMenuApplicable: Boolean = false,
    val currentReaction: String? = null,
    val yOffset: Int = 0
)
