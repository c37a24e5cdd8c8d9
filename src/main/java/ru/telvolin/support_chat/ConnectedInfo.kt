package ru.telvolin.support_chat

/**
 * Tap on a file message that was not delivered: the message id and the position of its row.
 */
internal class ConnectedInfo(val messageId: String, val position: Int) : BaseEmptyState()
