package ru.telvolin.support_chat

class ChatFileCleaner(
    private val chatFileUtils: ChatFileUtils,
)
