/*
 * Supplies the query parameters and headers shared by every Request. Both are getters, so each
 * read builds a new map with a fresh random request_id.
 */
package ru.dortavo.mtsquestionnaire.data.remote

import java.util.UUID

private const val queryRequestId = "request_id"

private const val querySdkInfo = "sdk_info"

internal val defaultQueryParameters: Map<String, String>
    get() = mapOf(
        querySdkInfo to "android-2.0.2",
        queryRequestId to UUID.randomUUID().toString()
    )

internal val defaultHeaders: Map<String, String>
    get() = mapOf(
        "X-CLIENT-dddc7560" to "YOUR_CLIENT_ID"
    )
