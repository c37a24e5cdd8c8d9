package ru.telvolin.support_chat

class ResponseMapper(
    private val dateFormatter: DateFormatter,
)
