package ru.telvolin.support_chat

class AppealStatusMapper(
    private val dateFormatter: DateFormatter,
)
