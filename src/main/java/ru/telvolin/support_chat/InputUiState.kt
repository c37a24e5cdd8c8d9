package ru.telvolin.support_chat

/**
 * Holds only the current input text, so equality compares that text alone.
 */
data class InputUiState(

    /** Текущий текст поля ввода */
    val input: String
)
