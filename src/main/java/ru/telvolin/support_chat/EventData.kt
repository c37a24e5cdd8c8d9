package ru.telvolin.support_chat

/**
 * An event of an unsupported message type: its id (name), the dialog it belongs to (value) and
 * when it was sent (time).
 */
internal data class EventData(
    val name: String,
    val value: String?,
    val time: Long,
)
