package ru.telvolin.support_chat

/** The micro app's retry: the kept micro app opens again. */
internal class ResendDraftAction(private val viewModel: ChatViewModel) {

    suspend fun run() {
        val microApp = viewModel.microAppState.value ?: return
        viewModel.events.emit(OpenMicroAppEvent(microApp.url))
    }
}
