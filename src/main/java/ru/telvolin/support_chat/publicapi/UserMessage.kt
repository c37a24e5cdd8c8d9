/*
 * Wraps one nullable, mutable user text and is deprecated in favour of UserEventMessage.
 */
package ru.telvolin.support_chat.publicapi

@Deprecated("Используйте класс UserEventMessage")
class UserMessage(
    // текст пользователя
    var text: String?
)
