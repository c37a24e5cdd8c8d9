package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ImageCompressor(
    private val dateFormatter: DateFormatter,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?,
)
