/*
 * Exposes the given authenticated client through the general HttpClient type.
 */
package ru.telvolin.profile.data.api

import ru.telvolin.profile.core.http.AuthHttpClient
import ru.telvolin.profile.core.http.HttpClient

internal class HttpServiceHolder(
    httpClient: AuthHttpClient
) {
    val httpClient: HttpClient = httpClient
}
