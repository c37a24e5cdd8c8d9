/*
 * Concrete HttpStatusException subtype that passes its message, status code and body straight
 * through.
 */
package ru.telvolin.profile.core.http.exception

class HttpFailureException(
    message: String,
    statusCode: Int,
    body: String
) : HttpStatusException(message, statusCode, body)
