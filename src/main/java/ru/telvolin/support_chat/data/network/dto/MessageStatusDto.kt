package ru.telvolin.support_chat.data.network.dto

/**
 * Message status as the server sends it.
 */
enum class MessageStatusDto { SENT, DELIVERED, READ, NOT_DELIVERED }
