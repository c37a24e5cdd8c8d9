package ru.telvolin.support_chat

/** Files that the user picked to send at once; the first one carries [quote]. */
data class MessageBatch(val messages: List<FileUri>, val quote: QuotedMessage?)
