package ru.telvolin.support_chat

/**
 * A demo file from the operator: its name, its content uri and its size in bytes.
 */
data class AttachmentRequest(val fileName: String, val content: String, val size: Long) : DemoChatEvent
