package ru.telvolin.support_chat

/** Transfer progress of the attachment of message [messageId], in percent (see [AttachmentUtils]). */
internal data class FileUploadProgress(val messageId: String, val progress: Int) : ChatConnectionEvent
