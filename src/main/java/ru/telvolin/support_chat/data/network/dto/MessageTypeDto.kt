package ru.telvolin.support_chat.data.network.dto

/**
 * Kind of a chat message as the server sends it.
 */
enum class MessageTypeDto { TEXT, FILE, COMMAND, SURVEY, SUGGESTION, CLOSE_CHAT }
