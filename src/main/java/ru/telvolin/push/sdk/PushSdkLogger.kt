package ru.telvolin.push.sdk

/**
 * Интерфейс, который позволяет приложению-клиенту предоставить логгер,
 * в который будет попадать 2 вида сообщений:
 * ошибки и основные сообщения SDK.
 *
 */
interface PushSdkLogger {
    fun error(description: String)
    fun message(description: String)
}
