package ru.telvolin.support_chat

class EmitChatInfoJob(private val viewModel: ChatViewModel) {
    suspend fun emitChatInfo() {
        // A missing app version or URL host is sent as "not defined".
        viewModel.events.emit(
            ChatInfo(
                viewModel.appVersion ?: "not defined",
                viewModel.chatUrl?.host ?: "not defined",
                viewModel.productId
            )
        )
    }
}
