package ru.telvolin.support_chat

/** Where the TEST product's chat (ChatProcessor) stands: open, closed, failed to open, or closed for good. */
internal enum class ChatState { OPENED, CLOSED, ERROR, DISPOSED }
