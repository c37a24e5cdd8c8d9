package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.UserEventMessage

/**
 * Сообщение, пришедшее из хост-приложения.
 */
internal data class MessageFromHostApp(
    val message: UserEventMessage
) : ChatObserver
