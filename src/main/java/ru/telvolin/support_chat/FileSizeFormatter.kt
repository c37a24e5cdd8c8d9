package ru.telvolin.support_chat

class FileSizeFormatter(
    private val dateFormatter: DateFormatter,
)
