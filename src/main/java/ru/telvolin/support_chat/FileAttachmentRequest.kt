package ru.telvolin.support_chat

import java.io.File

/** Upload of [file], kept on the device, for the client image [message]. */
data class FileAttachmentRequest(val message: ChatMessage, val file: File)
