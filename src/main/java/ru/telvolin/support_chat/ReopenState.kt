package ru.telvolin.support_chat

/** The reopen form's request state, rendered by ReopenAppealFragment. */
internal enum class ReopenState {
    Loading,
    Success,
    Error,
}
