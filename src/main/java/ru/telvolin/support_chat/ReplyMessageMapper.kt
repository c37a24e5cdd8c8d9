package ru.telvolin.support_chat

class ReplyMessageMapper(
    private val dateFormatter: DateFormatter,
)
