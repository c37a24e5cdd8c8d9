/*
 * Takes an authenticated client, but the parameter is not kept as a property.
 */
package ru.telvolin.profile.data.api

import ru.telvolin.profile.core.http.AuthHttpClient

internal class ApiClientHolder(
    httpClient: AuthHttpClient
)
