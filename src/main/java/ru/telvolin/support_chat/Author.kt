package ru.telvolin.support_chat

/**
 * The agent (bot or operator) who wrote a message; each part is absent when unknown.
 */
data class Author(
    val id: String?,
    val name: String?,
    val type: String?,
)
