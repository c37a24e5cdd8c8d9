// Stand-in for the sign-in SDK's missing internal LoginWork and OauthTokenSuccess (a password sign-in for a stored account).
package ru.telvolin.sso.internal

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import ru.telvolin.sso.data.SSOAccount

internal class OauthTokenSuccess(val accessToken: String, val refreshToken: String?, val idToken: String?)

internal class LoginWork(
    private val account: SSOAccount,
    private val login: String,
    private val password: String,
    private val service: AccountLoginServiceImpl,
) {
    /** Posts the password grant to the sign-in server; an I/O failure is tried again [times] more times. */
    fun fetchTokenWithRetries(times: Int): Result<OauthTokenSuccess> {
        val body = FormBody.Builder()
            .add("grant_type", "password")
            .add("username", login)
            .add("password", password)
            .add("client_id", SsoServiceLocator.settings?.clientId.orEmpty())
            .apply { account.realm?.let { add("realm", it) } }
            .build()
        val request = Request.Builder()
            .url("https://${SsoServiceLocator.authHost}/amserver/oauth2/access_token")
            .post(body)
            .build()
        return try {
            SsoServiceLocator.httpClient.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $text")
                val json = JSONObject(text)
                Result.success(
                    OauthTokenSuccess(json.getString("access_token"), json.optString("refresh_token").ifEmpty { null }, json.optString("id_token").ifEmpty { null })
                )
            }
        } catch (e: IOException) {
            if (times > 0) fetchTokenWithRetries(times - 1) else service.logLoginError(e)
        }
    }
}
