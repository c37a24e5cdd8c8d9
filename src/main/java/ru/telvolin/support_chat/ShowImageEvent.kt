package ru.telvolin.support_chat

/** Opens an image of a message on the image screen. */
class ShowImageEvent(val fileUrl: String?, val fileName: String?, val messageId: String?) : ChatUiEvent
