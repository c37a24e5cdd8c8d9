package ru.telvolin.support_chat

class EmitChatInfoJob(private val viewModel: ChatViewModel) {
    suspend fun emitChatInfo() {
        // A missing title or URL host is sent as "not defined".
        viewModel.chatInfoFlow.emit(
            ChatInfo(
                viewModel.title ?: "not defined",
                viewModel.chatUrl?.host ?: "not defined",
                viewModel.chatId
            )
        )
    }
}
