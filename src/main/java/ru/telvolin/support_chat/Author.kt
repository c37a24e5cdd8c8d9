package ru.telvolin.support_chat

/**
 * The agent (bot or operator) who wrote a message; each part is absent when unknown. avatarUrl is
 * the operator's photo.
 */
data class Author(
    val id: String?,
    val name: String?,
    val type: String?,
    val avatarUrl: String? = null,
)
