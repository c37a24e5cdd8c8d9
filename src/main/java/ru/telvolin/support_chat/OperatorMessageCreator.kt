package ru.telvolin.support_chat

internal class OperatorMessageCreator(
    private val messageGroupChecker: MessageGroupChecker,
    private val chatRepository: ChatRepository,
)
