package ru.telvolin.support_chat

/** Whether the input's send button shows. */
enum class SendButtonState {
    HIDDEN,
    VISIBLE
}
