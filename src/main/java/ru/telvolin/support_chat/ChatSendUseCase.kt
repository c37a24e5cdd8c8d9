package ru.telvolin.support_chat

import java.util.Calendar

internal class ChatSendUseCase(
    private val chatRepository: ChatRepository,
) {
    /** Sends [request]'s text as a new PENDING client message, stamped now. */
    suspend fun route(request: SendTextRequest): SendResult = chatRepository.sendMessage(
        ChatMessageModel(
            MessageIdFactory.create("toString(...)"),
            null,
            Calendar.getInstance().timeInMillis,
            false,
            request.text,
            null,
            request.sourceEvent?.let { MessageEvent(it.type, it.name, it.data) },
            DeliveryStatus.PENDING,
            null,
            request.quote,
        )
    )
}
