package ru.telvolin.support_chat

suspend fun ChatViewModel.emitChatEvent(messageMenuEvent: ChatEvent) {
    // The event is tagged with the current chat session before emitting.
    events.emit(MessageMenuEvent(messageMenuEvent, chatSessionId))
}
