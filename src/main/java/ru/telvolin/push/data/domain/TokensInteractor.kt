package ru.telvolin.push.data.domain

import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

/**
 * Call an update...Local method first, and upload only when it returns true. A false result means
 * the token is unchanged. Each upload and invalidate comes in two forms. The suspend form is
 * awaited by the caller. The WithRemoteWorker form returns at once with no result and hands the
 * work to RemoteWorkerInteractor.
 */
interface TokensInteractor {
    fun get(): TokensBundle?

    /**
     * Writes a whole TokensBundle. The per-token update methods below change a single MPS, FCM or
     * ID token and mark it as not current.
     */
    fun put(tokensBundle: TokensBundle)

    /**
     * Обновляет локальное значение MPS токена на переданное значение и помечает токен как неактуальный
     *
     * @param mpsToken новый mps токен
     * @param clientAppName название приложения на которое подписан пуш
     *
     * @return возвращает true в случае, если передаваемый токен отличается от текущего и требует отправки на сервер,
     * false если токен не изменился
     */
    fun updateMpsTokenLocal(mpsToken: String, clientAppName: String): Boolean

    /**
     * Обновляет локальное значение FCM токена на переданное значение и помечает токен как неактуальный
     *
     * @param fcmToken новый fcm токен
     * @param clientAppName название приложения на которое подписан пуш
     *
     * @return возвращает true в случае, если передаваемый токен отличается от текущего и требует отправки на сервер,
     * false если токен не изменился
     */
    fun updateFcmTokenLocal(fcmToken: String, clientAppName: String): Boolean

    /**
     * Обновляет локальное значение ID токена на переданное значение и помечает токен как неактуальный
     *
     * @param idToken новый id токен
     * @param clientAppName название приложения на которое подписан пуш
     *
     * @return возвращает true в случае, если передаваемый токен отличается от текущего и требует отправки на сервер,
     * false если токен не изменился
     */
    fun updateIdTokenLocal(idToken: String, clientAppName: String): Boolean

    /**
     * Отправляет на сервер токен для указанной платформы
     *
     * @param clientAppName имя приложения
     * @param platform платформа токена
     */
    suspend fun uploadPlatformToken(clientAppName: String, platform: Platform)

    /**
     * Отправляет на сервер с помощью [RemoteWorkerInteractor] токен для указанной платформы
     *
     * @param clientAppName имя приложения
     * @param platform платформа токена
     */
    fun uploadPlatformTokenWithRemoteWorker(clientAppName: String, platform: Platform)

    /**
     * Отправляет на сервер все  токены
     *
     * @param clientAppName имя приложения
     */
    suspend fun uploadAllTokens(clientAppName: String)

    /**
     * Отправляет на сервер с помощью [RemoteWorkerInteractor] все токены
     *
     * @param clientAppName имя приложения
     */
    fun uploadAllTokensWithRemoteWorker(clientAppName: String)

    /**
     * Инвалидация токенов
     *
     * @param clientAppName имя приложения
     */
    suspend fun invalidateTokens(clientAppName: String)

    /**
     * Инвалидация токенов
     *
     * @param clientAppName имя приложения
     */
    fun invalidateTokensWithRemoteWorker(clientAppName: String)
}
