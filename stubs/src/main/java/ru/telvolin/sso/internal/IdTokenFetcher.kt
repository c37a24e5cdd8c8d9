// Stand-in for the sign-in SDK's missing internal IdTokenFetcher.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

interface IdTokenFetcher {
    suspend fun fetchIdToken(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        scopes: List<String>,
        account: SSOAccount?
    ): Result<String>
}
