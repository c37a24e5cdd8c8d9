/*
 * Fetches premium info with one GET to the premium endpoint under the login base URL, with the
 * current app as a query parameter, and parses the JSON body with Gson. Failures of the request or
 * the parsing come back inside kotlin.Result instead of being thrown.
 */
package ru.telvolin.profile.data.api

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.core.http.AuthHttpClient
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.data.api.model.premium.PremiumResponse

internal class PremiumApiImpl(
    httpClient: AuthHttpClient
) : PremiumApi {

    private val httpClient: HttpClient = httpClient

    override fun getInfo(currentApp: String): kotlin.Result<PremiumResponse> {
        val apiBaseUrl = ProfileUrls.loginBaseUrl.trimEnd('/')
        val url: String? = "$apiBaseUrl/cn/rest/v1/premium"
        val headers = mutableMapOf("Content-Type" to "application/json")
        val queryParams = LinkedHashMap<String, String>()
        queryParams["currentapp"] = currentApp
        headers["Content-Type"] = "application/json"
        if (url == null) {
            throw IllegalStateException("You must set url before")
        }
        val uriBuilder = Uri.parse(url).buildUpon()
        // appendQueryParameter encodes each value, so a currentApp of a b is sent as
        // currentapp=a%20b.
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }
        val request = HttpRequest(HttpMethod.GET, uriBuilder.build().toString(), headers, null)
        // Only execution and parsing are wrapped, so an error while building the URI is still
        // thrown.
        return runCatching {
            val body = httpClient.execute(request).body
            Gson().fromJson<PremiumResponse>(body, object : TypeToken<PremiumResponse>() {}.type)
        }
    }
}
