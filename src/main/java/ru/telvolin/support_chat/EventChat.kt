package ru.telvolin.support_chat

/**
 * A survey event that the client sends into the chat: its own id, the survey message it answers
 * (none for CLOSE), the survey's scenario and what happened.
 */
data class EventChat(
    val id: String,
    val messageId: String?,
    val scenario: MessageSource,
    val eventType: EventType,
)
