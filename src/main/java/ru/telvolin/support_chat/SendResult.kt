package ru.telvolin.support_chat

/**
 * Result of one step of a send, upload or load scenario: [SuccessResult] or [ErrorResult].
 */
sealed class SendResult {
    /** The value of a success, null for an error. */
    fun getOrNull(): Any? = (this as? SuccessResult)?.value
}
