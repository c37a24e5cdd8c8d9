/*
 * Returns the provider's cached token when present, otherwise fetches one from the provider.
 */
package ru.telvolin.sso.internal

internal class ResolveTokenJob(
    private val tokenProvider: AccountApi
) {

    suspend fun execute(): String? {

        val cachedToken: String? = tokenProvider.cachedToken
        if (cachedToken != null) {
            return cachedToken
        }

        return tokenProvider.fetchToken()

    }
}
