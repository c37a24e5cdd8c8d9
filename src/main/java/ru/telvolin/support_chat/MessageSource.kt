package ru.telvolin.support_chat

/** What a survey or event answers: an FCR survey (first, as ChatProcessor's ordinals read it), a plain message, or a CSI or NPS survey. */
enum class MessageSource { FCR, MESSAGE, CSI, NPS }
