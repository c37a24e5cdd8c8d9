package ru.dortavo.mtsquestionnaire.api

import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.listener.QuestionnaireEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme

/**
* Интерфейс предоставляет все функции для использования TNPS SDK
*/
interface TnpsSdk {

    /**
     * Инициализация и регистрация данных приложения в TNPS SDK, для реализации опросов
     *
     * @param appData данные приложения
     * @param config конфигурация TNPS SDK, включающая интервал запроса событий от сервера
     */
    fun initialize(appData: AppData, config: TnpsConfig)

    /**
     * Установка "основного" телефонного номера
     * @param msisdnMain номер телефона
     */
    fun setCurrentMsisdnMain(msisdnMain: String?)

    /**
     * Установка "дополнительного" телефонного номера
     * @param msisdnSlave номер телефона
     */
    fun setCurrentMsisdnSlave(msisdnSlave: String?)

    /**
     * Изменение темы TNPS SDK
     * @param theme тема
     */
    fun changeTheme(theme:TnpsTheme)

    /**
     * Отключение подписчика в ответ на события жизненного цикла TNPS
     *
     * @param observer подписчик
     */
    fun unregisterQuestionnaireEventsObserver(observer: QuestionnaireEventObserver)

    /**
     * Отключение подписчика в ответ на события поиска опроса
     *
     * @param observer подписчик
     */
    fun unregisterPollEventsObserver(observer: PollEventObserver)

    /**
     * Подписка на события жизненного цикла TNPS. @see [QuestionnaireEvent]
     *
     * @param observer подписчик
     */
    fun watchQuestionnaireEvents(observer: QuestionnaireEventObserver)

    /**
     * Подписка на события запросов опросов. @see [PollEvent]
     *
     * @param observer подписчик
     */
    fun watchPollEvents(observer: PollEventObserver)

    /**
     * Регистрация события в TNPS SDK
     * @param event событие
     * @param force флаг принудительной отправки
     */
    fun registerEvent(event: TnpsEvent, force: Boolean)

    /**
     * Повторная отправка неотправленных событий
     */
    fun resendEvents()

    /**
     * Информирование о показе опроса
     */
    fun sendQuestionnaireShow(questionnaire: QuestionnaireModel)
}
