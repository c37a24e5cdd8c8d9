package ru.telvolin.profile.core.http

/**
 * Http response
 *
 * @param body Response body
 * @param statusCode Request status code
 * @param message Response message, checked but not kept
 */
internal class HttpResponse(
    val body: String,
    val statusCode: Int,
    message: String
)
