package ru.telvolin.support_chat

/** Upload of the picked file [uri] for the pending document [message]. */
data class DocumentUploadRequest(val uri: String, val message: DocumentChatMessage)
