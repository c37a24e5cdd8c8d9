/*
 * Keeps the authenticated client as an HttpClient and fixes the base URL of the widget endpoint.
 */
package ru.telvolin.profile.data.api

import ru.telvolin.profile.core.http.AuthHttpClient
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.data.ProfileUrls

internal class WidgetApiImpl(
    httpClient: AuthHttpClient
) : WidgetApi {

    val httpClient: HttpClient = httpClient

    companion object {
        /**
         * Computed once, when the companion initializes, from loginBaseUrl as it is at that
         * moment.
         */
        val baseUrl = "${ProfileUrls.loginBaseUrl}/amserver/rest/widget"
    }
}
