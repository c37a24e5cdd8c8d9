package ru.telvolin.support_chat

/**
 * The input's clear button: the chat view model drops the typed draft, so the input shows empty.
 */
internal class ClearInputAction(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.draftTextFlow.emit("")
    }
}
