/*
 * Public event model: a type, a name and optional string key-value data.
 */
package ru.telvolin.support_chat.publicapi

data class Event(
    val type: String,
    val name: String,
    val data: Map<String, String>?
)
