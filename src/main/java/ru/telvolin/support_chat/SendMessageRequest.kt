package ru.telvolin.support_chat

/**
 * Asks ChatRequestUseCase to drop the common_message row of the message [id].
 */
class SendMessageRequest(val id: String)
