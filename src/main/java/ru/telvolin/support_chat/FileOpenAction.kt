package ru.telvolin.support_chat

/** A tap that opens the file [fileName] of message [messageId]; isUserFile is false for an operator's file. */
internal data class FileOpenAction(
    val messageId: String,
    val fileName: String?,
    val isUserFile: Boolean,
    val isEdited: Boolean,
) : ChatBaseEvent()
