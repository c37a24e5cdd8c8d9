package ru.telvolin.support_chat.publicapi.settings

/**
 * Класс работы с debug режимом чата.
 *
 * @param isShowLoadHistory        загрузка предыдущих сообщений из хистори
 * @param isHistoryLoadingError    ошибка загрузки хистори.
 * @param isUnknownError           ошибка при начале чата, неизвестная ошибка.
 * @param isAppealsLoadingError    ошибка получения списка обращений.
 * @param isAppealsEmpty           для пользователя нет созданных обращений.
 * @param systemUserName           Подмена имени "Вы" строкой
 * @param chatBotName              Подмена имени чатбота
 * @param clientName               Подмена имени клиента
 */
data class ChatDebugSettings(
    val isShowLoadHistory: Boolean = false,
    val isHistoryLoadingError: Boolean = false,
    val isUnknownError: Boolean = false,
    val isAppealsLoadingError: Boolean = false,
    val isAppealsEmpty: Boolean = false,
    val systemUserName: String? = null,
    val chatBotName: String? = null,
    val clientName: String? = null,
)
