/*
 * Common contract for web chat commands: each one carries a request identifier.
 */
package ru.telvolin.support_chat.ui.webchat.dto

interface WebChatCommandDto {
    val requestId: String
}
