package ru.telvolin.support_chat

/** Opens a downloaded file of a message in another app. */
class OpenFileEvent(val file: File) : ChatUiEvent {

    /** The file's address and its MIME type. */
    class File(val url: String, val mimeType: String?)
}
