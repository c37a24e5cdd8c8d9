package ru.telvolin.support_chat.data.network.dto

/**
 * Author of a quoted message as the server sends it.
 */
enum class FromDto { CLIENT, OPERATOR, BOT }
