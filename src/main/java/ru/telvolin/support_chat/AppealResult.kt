package ru.telvolin.support_chat

/**
 * Result of loading appeal or chat history.
 */
sealed class AppealResult<out T> {
    class Success<out T>(val value: T) : AppealResult<T>()
    class Error(val error: AppealError) : AppealResult<Nothing>()
}
