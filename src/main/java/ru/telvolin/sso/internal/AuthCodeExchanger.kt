/*
 * Fetches a nonce from the account API, then exchanges the authorization code and state for an
 * account response with that nonce.
 */
package ru.telvolin.sso.internal

/**
 * Exchanges authorization code for token.
 */
internal class AuthCodeExchanger(
    private val tokenApi: TokenApi,
    private val nonceProvider: AccountApi
) {
    
    suspend fun fetchToken(code: String, state: String): Result<AccountResponse> {
        val nonce = nonceProvider.fetchNonce()
        return tokenApi.exchange(code, state, nonce)
    }
}
