package ru.dortavo.mtsquestionnaire.api.listener

import ru.dortavo.mtsquestionnaire.api.event.QuestionnaireEvent

/**
 * Жизненный цикл опросов [QuestionnaireEvent]
 */
interface QuestionnaireEventObserver {

    /**
     * Уведомляет об обновлении состояния опросов
     *
     * @param event информация о конкретном опросе
     */
    fun onEvent(event: QuestionnaireEvent)
}
