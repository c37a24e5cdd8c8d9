package ru.telvolin.support_chat

/** The micro app the chat opens: its page url and the payload it is started with. */
data class MicroAppMessage(val url: String, val payload: String?)
