package ru.dortavo.mtsquestionnaire.api.event

import ru.dortavo.mtsquestionnaire.api.model.PollModel

/**
 * События процесса запроса событий [PollEvent] от сервера
 */
sealed class PollEvent {

    /**
     * Найден опрос с задержкой отображения. Следует рассматривать как опрос к
     * показу, но не отображать его в момент получения уведомления о событии.
     */
    class Delayed(val poll: PollModel) : PollEvent()

    /**
     * Найден опрос без задержки отображения. Может быть теоретически
     * отображен в любой момент после уведомления о событии.
     */
    class Permanent(val poll: PollModel) : PollEvent()

    /**
     * Поиск опросов завершен. Опросы не найдены.
     */
    object Empty : PollEvent()

    /**
     * Произошла ошибка во время поиска опросов.
     */
    class Failed(val reason: Throwable) : PollEvent()
}
