package ru.telvolin.support_chat.data.network.dto

/**
 * Who wrote a message.
 */
enum class Sender { CLIENT, OPERATOR, BOT, SYSTEM }
