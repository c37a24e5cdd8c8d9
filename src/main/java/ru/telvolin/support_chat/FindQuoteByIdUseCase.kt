package ru.telvolin.support_chat

class FindQuoteByIdUseCase(
    private val chatRepository: ChatRepository,
)
