/*
 * Wraps a single message id string in its own type.
 */
package ru.telvolin.support_chat

internal class MessageIdHolder(
    val messageId: String,
)
