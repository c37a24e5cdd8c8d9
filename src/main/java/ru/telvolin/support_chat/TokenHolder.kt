package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/**
 * Способ получения Jwt токена через IdTokenProvider
 *
 * принцип работы:
 * - при первой попытке получения токена, полученный токен будет закеширован в поле [cachedToken]
 * - все последующие попытки прочитать токен будут возвращать закешированное поле
 * - если [cachedToken] пуст, при следующем чтении он обновится
 *
 * - изначально [cachedToken] = null
 * - при обращении к полю через [getToken] с параметром [forceRefresh] = false в приоритете будет закешированный, но если он не был получен, то он получит его через [idTokenProvider]
 * - при обращении к полю через [getToken] с параметром [forceRefresh] = true токен всегда запрашивается заново; если запрос неудачен, в кеш записывается и возвращается null
 */
internal class TokenHolder(private val idTokenProvider: ChatIdTokenProvider) {

    private var cachedToken: String? = null

    fun getToken(forceRefresh: Boolean): String? {
        // синхронизация, чтобы токен не запрашивался одновременно из разных потоков
        synchronized(this) {
            return if (cachedToken == null || forceRefresh) {
                // A failed Result becomes null and replaces any cached token. The next non-forced
                // call asks the provider again.
                cachedToken = idTokenProvider.refreshToken().getOrNull()
                cachedToken
            } else {
                cachedToken
            }
        }
    }
}
