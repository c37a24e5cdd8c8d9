package ru.telvolin.push.sdk

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.metrica.PushSdkEventListener
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.checkRunningOnMainThread
import ru.telvolin.push.utils.extensions.isRunningInMainProcess
import ru.telvolin.push.utils.extensions.isWebViewAvailable

/**
 * Интерфейс взаимодействия c SDK во время выполнения приложения
 * */
interface PushSdk {

    /**
     * Версия SDK.
     * */
    val version: String

    /**
     * Системная информация. Определяет, включены ли в настройках приложения push уведомления.
     * */
    fun areNotificationsEnabled(): Boolean

    /**
     * Функция определяет обработчик пуш-сообщения ([PushHandler]).
     *
     *  @param messageIntent intent пуш сообщения
     *
     *  @return [PushHandler] тип обработчика
     * */
    fun definePushHandler(messageIntent: Intent): PushHandler

    /**
     * Функция обрабатывает пуш-сообщение при помощи SDK.
     *
     * @param messageIntent intent пуш сообщения
     * @return true - если пуш был обработан SDK, false - если пуш не был признан пушем SDK
     * @deprecated используйте definePushHandler для определения типа пуша и обработчика сообщения
     * */
    @Deprecated(message = "Use definePushHandler", replaceWith = ReplaceWith("definePushHandler"))
    fun onMessageReceived(messageIntent: Intent): Boolean

    /**
     * Инфлейтит в родительскую view UNC Feed.
     * [extras] - дополнительные параметры, [onNavigationUpListener] - обработчик навигации назад.
     */
    fun inflateFeed(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?)

    /**
     * Интерфейс для получения информации о непрочитанных сообщениях в карточках из UNC
     */
    interface UnreadCountCallback : SdkCallback<Int>

    /**
     * Функция запрашивает данные о количестве непрочитанных сообщений в UNC
     *
     * @param slaveId id пользователя
     * @param callback коллбэк
     * */
    fun fetchUnreadCount(slaveId: String?, callback: UnreadCountCallback)

    /**
     * Функция запрашивает данные о количестве непрочитанных сообщений в UNC
     *
     * @param callback коллбэк
     * */
    @Deprecated(message = "Deprecated in SDK",
        replaceWith = ReplaceWith("fetchUnreadCount(slaveId, callback)")
    )
    fun fetchUnreadCount(callback: UnreadCountCallback)

    /**
     * Функция позволяет получить информацию о поддержке конкретной SDK фичи.
     *
     * @param feature фича, поддержку которой нужно проверить.
     * @return true - если фича поддерживается SDK, иначе false.
     */
    fun isFeatureSupported(feature: PushSdkFeature): Boolean

    /**
     * функция для проверки работоспособности. Эмулирует пуш средствами приложения.
     *
     * @param withVideo флаг для выбора типа сообщения. true - пытаться показать сообщение с видео, false - в остальных случаях
     * */
    fun emulatePush(withVideo: Boolean)

    /**
     * функция для проверки работоспособности. Эмулирует тихий пуш средствами приложения.
     * */
    fun emulateSilentPush()

    /**
     * Функция для проброса нового пуш токена в SDK.
     *
     * @param mpsToken нового пуш токен полученный для MPS
     * */
    fun onNewMpsToken(mpsToken: String)

    /**
     * Функция для проброса нового пуш токена в SDK.
     *
     * @param fcmToken нового пуш токен полученный для FCM
     * */
    fun onNewFirebaseToken(fcmToken: String)

    /** Функция вызывается, когда токены доставки готовы.
     * */
    fun onTokensReady()

    /** Функция вызывется при входе пользователя
     *
     * @param idToken пользовательский токен от сервера авторизации
     * */
    fun onUserLogin(idToken: String)

    /**
     * Функция вызывается при выходе пользователя из приложения.
     */
    fun onUserLogout()

    /**
     * Функция для установки слушателя событий, отправляемых из SDK.
     *
     * @param pushSdkEventListener - обработчик пользовательских событий
     */
    fun setAnalyticsEventListener(pushSdkEventListener: PushSdkEventListener)

    /**
     * Создание SDK и его общие настройки.
     *
     */
    companion object {

        /**
         * Ключ параметра MSISDN (номер телефона абонента).
         */
        const val PARAM_MSISDN = "push_sdk_param_msisdn"

        internal var isLoggingEnabled: Boolean = false
        internal var supportFullscreenApiInOwnWindow: Boolean = false
        internal var isSettingsEnabled: Boolean = false
        internal val isPushOnTopEnabled: Boolean = true
        internal val isNspkDisabled: Boolean = false
        internal val useRemoteWorker: Boolean = false
        internal var isPreloadingEnabled: Boolean = false
        internal var isUidUploadingEnabled: Boolean = true
        internal var isHmsEnabled = false
        internal var isMpsEnabled = false
        @Volatile
        internal var client: PushSdkClient? = null

        /**
         * Функция создаёт реализацию SDK. Вне основного процесса возвращает [PushSdkStub].
         *
         * @param sdkClient настройки для SDK
         * @return реализация SDK
         */
        @JvmStatic
        fun create(sdkClient: PushSdkClient): PushSdk {
            if (sdkClient.context.isRunningInMainProcess().not()) {
                return PushSdkStub
            }

            if (checkRunningOnMainThread().not()) {
                throw RuntimeException("PushSdk must be initialized on the Main thread")
            }

            val packageName: String = sdkClient.context.packageName
            isSettingsEnabled = packageName.equals("ru.telvolin.pushapp", ignoreCase = true)
            isLoggingEnabled =  packageName.equals("ru.telvolin.pushapp", ignoreCase = true) ||
                                packageName.equals("ru.telvolin.pushsdkclient", ignoreCase = true) ||
                                packageName.equals("ru.telvolin.mymts.debug", ignoreCase = true)
            supportFullscreenApiInOwnWindow = packageName.equals("ru.telvolin.pushapp", ignoreCase = true).not()

            if (isLoggingEnabled && sdkClient.context.isWebViewAvailable()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            this.client = sdkClient

            SdkInjector.setupSdkComponent(sdkClient.context)

            return PushSdkImpl(sdkClient.context.applicationContext)
        }

        /** Основная отправка ошибок */
        internal fun err(message: String): Result<Unit> =
            runCatching {
                val sdkClient = client
                sdkClient?.logger?.error(message)
                Logging.e(message)
            }

        /** Основная отправка сообщения */
        internal fun log(message: String): Result<Unit> =
            runCatching {
                val sdkClient = client
                sdkClient?.logger?.message(message)
                Logging.d(message)
            }
    }
}
