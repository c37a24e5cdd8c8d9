package ru.telvolin.support_chat

import java.util.Calendar

class ChatTimeProvider {
    /** The current time, as the chat's throttles read it. */
    fun now(): Calendar = Calendar.getInstance()
}
