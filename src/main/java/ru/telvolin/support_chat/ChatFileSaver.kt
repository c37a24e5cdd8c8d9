package ru.telvolin.support_chat

class ChatFileSaver(
    private val chatFileUtils: ChatFileUtils,
)
