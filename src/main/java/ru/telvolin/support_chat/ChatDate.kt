package ru.telvolin.support_chat

/**
 * A calendar date of a chat message: day of month, month (January is 1) and year.
 */
data class ChatDate(val day: Int, val month: Int, val year: Int)
