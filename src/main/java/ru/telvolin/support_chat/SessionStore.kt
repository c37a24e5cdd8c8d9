package ru.telvolin.support_chat

/**
 * ChatRepository's way to the open chat session: what the callers hand it goes to the chat
 * connection.
 */
internal class SessionStore(private val uploader: ChatConnection) {
    /** Sends [signal] over the chat connection. */
    fun upload(signal: SignalDto) {
        uploader.handleSignal(signal)
    }
}
