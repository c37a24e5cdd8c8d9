package ru.telvolin.support_chat.publicapi

import java.io.File

/**
 * Логи пользователя для отправки вместе с сообщением.
 *
 * [message] - сообщение пользователя
 * [zipLog] - zip файл с логами
 */
class UserLog(val message: String, val zipLog: File)
