package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.UserLog

/**
 * The return type is non-null, so every call must produce a UserLog.
 */
interface UserLogDataSource {
    /**
     * Возвращает логи пользователя для отправки вместе с сообщением
     *
     * @return zip файл с логами
     */
    fun get(): UserLog
}
