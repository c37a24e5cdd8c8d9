package ru.dortavo.mtsquestionnaire.api.listener

import ru.dortavo.mtsquestionnaire.api.event.PollEvent

/**
 * Поиск опросов [PollEvent]
 */
interface PollEventObserver {

    /**
     * Уведомляет об обновлении состояния поиска опросов
     *
     * @param event состояние поиска опросов на данный момент
     */
    fun onEvent(event: PollEvent)
}
