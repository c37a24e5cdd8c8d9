/*
 * Carries one MessageBatch2 as a ChatConnectionEvent, with data-class equality.
 */
package ru.telvolin.support_chat

internal data class BotMessage(val messageInfo: MessageBatch2) : ChatConnectionEvent
