package ru.telvolin.support_chat

import java.util.UUID

/**
 * The chat screen is opened: a chat session starts (its id goes with every metrica event) and the
 * connection is read, so the screen shows whether it is online.
 */
internal class InitChatAction(private val viewModel: ChatViewModel, private val homeFlag: Boolean) {

    suspend fun run() {
        if (viewModel.chatSessionId.isEmpty()) viewModel.chatSessionId = UUID.randomUUID().toString()
        viewModel.refreshNetworkState()
    }
}
