package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.UserEventMessage

/**
 * The host's user event message; the chat clears it once the event was sent.
 */
class UserEventHolder(var message: UserEventMessage?)
