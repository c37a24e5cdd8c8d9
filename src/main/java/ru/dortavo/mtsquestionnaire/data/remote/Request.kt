/*
 * Describes each backend call as data, giving the path, method, headers, body and query. Each
 * nested subclass fixes those values for one endpoint from the caller's base URL and arguments.
 * OkHttpService reads the fields and calls buildUrl to get the address it sends to.
 */
package ru.dortavo.mtsquestionnaire.data.remote

import ru.dortavo.mtsquestionnaire.data.model.RegisterEventBody

/**
 * @property baseUrl - protocol and host(:port)
 */
sealed class Request<T>(
    val path: String,
    val baseUrl: String,
    val headers: Map<String, String>,
    val type: RequestType,
    val body: T?,
    val query: Map<String, String>
) {
    /**
     * The token becomes part of the path, no body is sent, and sub_status is added to the shared
     * default query parameters.
     */
    class SendQuestionnaireShow(
        baseUrl: String,
        token: String,
        sub_status: String

    ) : Request<Any?>(
        path = "api/client/v1/anketa/$token",
        baseUrl = baseUrl,
        headers = defaultHeaders,
        type = RequestType.PUT,
        body = null,
        query = defaultQueryParameters + ("sub_status" to sub_status)
    )

    /**
     * The body is serialized to JSON by the network service when the POST is sent.
     */
    class RegisterEvent(
        baseUrl: String,
        body: RegisterEventBody
    ) : Request<RegisterEventBody>(
        path = "api/client/v2/polls",
        baseUrl = baseUrl,
        headers = defaultHeaders,
        type = RequestType.POST,
        body = body,
        query = defaultQueryParameters
    )

    fun buildUrl(): String {
        return StringBuilder()
            .apply {
                append(baseUrl)
                append("/")
                append(path)
                append("?")
                query.keys.forEach {
                    append("$it=${query[it]}&")
                }
                // drop the trailing '&' (or '?' when there is no query)
                setLength(length - 1)
            }
            .toString()
    }
}
