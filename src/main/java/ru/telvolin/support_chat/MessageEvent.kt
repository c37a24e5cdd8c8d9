package ru.telvolin.support_chat

/** Событие с типом, именем и необязательными данными. */
internal data class MessageEvent(
    val type: String,
    val name: String,
    val data: Map<String, Any?>?
)
