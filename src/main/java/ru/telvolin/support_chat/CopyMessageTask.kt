package ru.telvolin.support_chat

/** "Copy" in a message's menu: the screen puts the text on the clipboard. */
internal class CopyMessageTask(private val text: String?, private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.events.emit(CopyTextEvent(text ?: return))
    }
}
