package com.ru.stream.mtsquestionnaire

import com.ru.stream.mtsquestionnaire.data_models.AppData

interface TnpsSdk {
    /**
     * Ивент об уходе в бэкграунд, переход в айдл или сворачивании экрана поллов
     */
    @Deprecated("корявый нейминг и общая невнимательность", ReplaceWith("pause()"))
    fun stop()

    /**
     * Ивент об уходе в бэкграунд, переход в айдл или сворачивании экрана поллов.
     */
    fun pause()

    /**
     * Ивент о возвращении SDK из бэкграунда
     */
    fun resume()

    /**
     * Ивент о запуске работы SDK.
     * @param appData - конфигурация хоста
     * @param launchPoll - кастомный способ отображения опроса
     * @see AppData
     */
    fun start(
        appData: AppData,
        launchPoll: ((String) -> Unit)? = null
    )

    /**
     * Ивент об изменении темы хоста.
     * @see AppData.isDarkMode
     */
    fun changeTheme(isDarkMode: Boolean)

    /**
     * Ивент об изменении MSISDN основного номера.
     * @see AppData.msisdnMain
     */
    fun setCurrentMsisdnMain(msisdnMain: String?)

    /**
     * Ивент об изменении MSISDN дополнительного номера.
     * @see AppData.msisdnSlave
     */
    fun setCurrentMsisdnSlave(msisdnSlave: String?)

    /**
     * Ивент для регистрации события.
     * @param eventId - идентификатор события
     */
    fun registerEvent(eventId: String)

    /**
     * Ивент для регистрации события.
     * Можно посылать с доп параметрами.
     * @param eventId - идентификатор события.
     * @param params - доп параметры события.
     */
    fun registerEvent(
        eventId: String,
        params: Map<String, Any>
    )

    /**
     * With a null launchPoll the implementation falls back to the stored launchPoll property.
     */
    fun showPoll(launchPoll: ((String) -> Unit)? = null)

    /**
    * Время выключения блокировки показа опроса
    */
    fun getExpired(): Long

    /**
     * Launcher kept from start and used when showPoll or a matched event supplies none.
     */
    var launchPoll: ((String) -> Unit)?

    /**
     * Возвращает состояние наличия доступных поллов.
     */
    fun hasPoll(): Boolean
}
