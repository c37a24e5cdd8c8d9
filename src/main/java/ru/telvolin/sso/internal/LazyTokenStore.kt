/*
 * Delegates token loads and saves to a store created on first use by casting the source to
 * SsoAuthService and calling createStore on the IO dispatcher; a mutex with a double-checked
 * volatile cache means concurrent callers share one created store.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class LazyTokenStore(
    private val source: SSOTelemetryMarker
) : TokenStore {

    private val mutex = Mutex()

    @Volatile
    private var cachedToken: TokenStore? = null

    private suspend fun fetchToken(): TokenStore {
        val fastPath = cachedToken
        if (fastPath != null) return fastPath

        return mutex.withLock {
            val token = cachedToken
            if (token != null) {
                token
            } else {
                // The cast throws ClassCastException when the source is not an SsoAuthService; the
                // cache then stays null and the next call retries.
                val service = source as SsoAuthService
                withContext(CoroutineDispatchers.io) {
                    service.createStore()
                }.also { newToken ->
                    cachedToken = newToken
                }
            }
        }
    }

    override suspend fun loadToken(key: String): String? = fetchToken().loadToken(key)

    override suspend fun saveToken(key: String, value: String?) =
        fetchToken().saveToken(key, value)
}
