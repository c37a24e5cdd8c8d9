package ru.telvolin.push.unc.domain.repository

import ru.telvolin.push.unc.data.network.CountMessagesRequest

/**
 * Интерфейс для системы сообщений.
 */
internal interface UncRepository {

    /**
     * Получить количество сообщений в системе сообщений.
     * @return количество сообщений или 0 при ошибке.
     */
    suspend fun countMessages(request: CountMessagesRequest): Int
}
