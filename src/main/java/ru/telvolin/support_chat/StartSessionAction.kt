package ru.telvolin.support_chat

/** The chat session stopped: the screen's navigation state is dropped and the chat loads anew. */
internal class StartSessionAction(private val fragment: ChatFragment) {

    suspend fun run() {
        val viewModel = fragment.viewModel
        viewModel.clearState()
        ReloadChatAction(viewModel).run()
    }
}
