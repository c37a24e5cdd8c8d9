package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import ru.telvolin.push.data.model.AppTheme

/**
 * Интерфейс для общения с приложением-клиентом, через который происходит обмен данными
 * между приложением-клиентом и SDK через callback-и.
 *
 * В вызывающей стороне должны быть реализованы интерфейсы:
 * [PushSdkAccessTokenProvider],
 * [PushSdkIdTokenProvider],
 * [PushSdkLogoutHandler]
 *
 * @see [PushSdkAccessTokenProvider]
 * @see [PushSdkIdTokenProvider]
 * @see [PushSdkLogoutHandler]
 * */
interface PushSdkClient: PushSdkAccessTokenProvider,
                         PushSdkIdTokenProvider,
                         PushSdkLogoutHandler
{
    /**
     * Наименование приложения-клиента.
     */
    val appName: String

    /**
     * Контекст на основе которого происходит взаимодействие с SDK
     */
    val context: Context

    /**
     * Идентификатор иконки для отображения в уведомлении.
     */
    val iconId: Int?

    /**
     * Цвет иконки для отображения в уведомлении.
     */
    val iconColor: Int?

    /**
     * Обработчики URI из пуш-сообщений.
     */
    val handlers: List<PushUrlHandler>?

    /**
     * Опциональный логгер, в который попадают основные сообщения и ошибки SDK.
     */
    val logger: PushSdkLogger?

    /**
     * Метод для получения Intent для воспроизведения видео-сообщения.
     */
    fun provideVideoPlayerIntent(): Intent?

    /**
     * Метод для получения сведений о текущем статусе роуминга.
     *
     * @param onSuccess Обратный вызов в случае успеха со сведениями о роуминге.
     * True если устройство находится в роуминге. False - иначе.
     * @param onError Обратный вызов в случае ошибки.
     */
    fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit)

    /**
     * Получение актуального FCM токена
     *
     * @param onSuccess Обратный вызов с новым FCM токеном
     * @param onError Обратный вызов в случае ошибки.
     */
    fun refreshFcmToken(onSuccess: (fcmToken: String) -> Unit, onError: (String) -> Unit)

    /**
     * Предоставить текущую тему приложения.
     */
    fun provideAppTheme(): AppTheme

    companion object {
        const val KEY_CLIENT_APP_NAME: String = "KEY_CLIENT_APP"
    }
}
