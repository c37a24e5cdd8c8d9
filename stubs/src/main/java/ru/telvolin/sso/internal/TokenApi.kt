// Stand-in for the sign-in SDK's missing internal TokenApi.
package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.sso.data.SSOHttpException

class TokenApi(val client: OkHttpClient) {
    /** Posts the challenge with its state and nonce to the auth server; any answer but 2xx is an [SSOHttpException]. */
    suspend fun exchange(code: String, state: String, nonce: String): Result<AccountResponse> = runCatching {
        val form = FormBody.Builder().add("challenge", code).add("state", state).add("nonce", nonce).build()
        withContext(CoroutineDispatchers.io) {
            client.newCall(Request.Builder().url(SsoConstants.challengeUrl()).post(form).build()).execute().use { response ->
                if (!response.isSuccessful) throw SSOHttpException(response.code, response.message)
                AccountResponse(response.body?.string().orEmpty())
            }
        }
    }
}
