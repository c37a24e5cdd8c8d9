package ru.telvolin.support_chat

/**
 * The operator part of an operator image message: id, avatar and name, each absent when unknown.
 */
data class PhotoPayload(
    val id: String?,
    val orientation: String?,
    val format: String?,
)
