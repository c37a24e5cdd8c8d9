package ru.telvolin.support_chat.publicapi.id

/**
 * [guid] - идентификатор пользователя
 */
class UserId(val guid: String)
