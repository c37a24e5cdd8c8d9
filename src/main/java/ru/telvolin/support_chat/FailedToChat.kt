/*
 * Failed ChatResult variant that carries the ChatError behind the failure.
 */
package ru.telvolin.support_chat

internal data class FailedToChat(val exception: ChatError) : ChatResult()
