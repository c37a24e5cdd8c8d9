package ru.telvolin.support_chat

/** What a survey or event answers: a plain message, or an FCR, CSI or NPS survey. */
enum class MessageSource { MESSAGE, FCR, CSI, NPS }
