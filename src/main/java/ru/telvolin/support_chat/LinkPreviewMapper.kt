package ru.telvolin.support_chat

class LinkPreviewMapper(
    private val dateFormatter: DateFormatter,
)
