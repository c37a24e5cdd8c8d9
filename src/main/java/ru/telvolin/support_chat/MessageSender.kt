package ru.telvolin.support_chat

class MessageSender(
    private val chatFileUtils: ChatFileUtils,
)
