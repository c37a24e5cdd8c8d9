/*
 * Declares the device-side SSO account store: adding, listing and removing accounts, reading the
 * active one, logging out, and getting the device id and an id token. Most operations come in
 * pairs, a deprecated blocking or callback form and a suspend replacement.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount

interface IdentityTokenRepository {

    @Deprecated("Используйте метод addAccountSuspend")
    fun addAccount(newAccount: SSOAccount, callback: SSOCompletable)

    /**
     * Добавляет новый аккаунт для текущего устройства
     */
    suspend fun addAccountSuspend(newAccount: SSOAccount)

    @Deprecated("Используйте метод getAccountsSuspend")
    fun getAccounts(): List<SSOAccount>

    /**
     * Загружает список клиентских аккаунтов, аутентифицированных на данном устройстве
     * @return Список аккаунтов
     */
    suspend fun getAccountsSuspend(): List<SSOAccount>

    /**
     * Возвращает текущий активный аккаунт или `null`.
     */
    fun getCurrentAccount(): SSOAccount?

    fun logout()

    /**
     * Blocking call that may throw InterruptedException.
     */
    @Deprecated("Используйте метод getDeviceIdSuspend")
    @Throws(InterruptedException::class)
    fun getDeviceId(): String

    suspend fun getDeviceIdSuspend(): String

    @Deprecated("Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: https://wiki.example/pages/viewpage.action?pageId=983889705 и https://wiki.example/pages/viewpage.action?pageId=983889703. При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен.")
    fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>)

    @Deprecated("Используйте метод removeSuspend")
    fun remove(account: SSOAccount)

    suspend fun removeSuspend(account: SSOAccount)

    /**
     * Removal keyed by msisdn instead of an SSOAccount, with no blocking counterpart.
     */
    suspend fun removeByMsisdn(msisdn: String)
}
