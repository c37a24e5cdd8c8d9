package ru.telvolin.profile.core.http.request

/** HTTP method of a request; value is the name that HttpURLConnection takes. */
enum class HttpMethod(val value: String) {
    GET("GET"),
    HEAD("HEAD"),
    PATCH("PATCH")
}
