package ru.telvolin.support_chat.data.network.dto

/**
 * Content type of a quoted message as the server sends it.
 */
enum class QuoteTypeDto { TEXT, IMAGE, FILE }
