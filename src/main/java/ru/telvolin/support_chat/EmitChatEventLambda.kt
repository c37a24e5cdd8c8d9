package ru.telvolin.support_chat

suspend fun ChatViewModel.emitChatEvent(messageMenuEvent: ChatEvent) {
    // The event is tagged with the current interactionId before emitting.
    messageMenuEvents.emit(MessageMenuEvent(messageMenuEvent, interactionId))
}
