package ru.telvolin.support_chat

/**
 * Author of a quoted message.
 */
enum class SenderType { CLIENT, OPERATOR, BOT }
