/*
 * Exception carrying an HTTP status code and response body; its final toString prints them as
 * "[code, message] (body)".
 */
package ru.telvolin.profile.core.http.exception

open class HttpStatusException(
    message: String,
    val statusCode: Int,
    val body: String
) : Exception(message) {

    final override fun toString(): String {
        return "[$statusCode, $message] ($body)"
    }
}
