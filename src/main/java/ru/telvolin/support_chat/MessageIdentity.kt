/*
 * A chat UI event that carries a message's list position, its id and a boolean flag.
 */
package ru.telvolin.support_chat

internal class MessageIdentity(
    val position: Int,
    val messageId: String,
    val flag: Boolean
) : ChatUiEvent
