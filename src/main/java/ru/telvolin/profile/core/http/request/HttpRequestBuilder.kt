package ru.telvolin.profile.core.http.request

/**
 * Builds a copy of a request with changed headers; the original request is left as it is.
 */
internal class HttpRequestBuilder(private val request: HttpRequest) {

    private val headers = LinkedHashMap<String, String>(request.headers)

    fun setHeader(name: String, value: String) {
        headers[name] = value
    }

    fun build(): HttpRequest = HttpRequest(request.method, request.url, headers, request.body)
}

internal fun HttpRequest.newBuilder(block: HttpRequestBuilder.() -> Unit): HttpRequest =
    HttpRequestBuilder(this).apply(block).build()
