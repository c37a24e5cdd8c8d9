/*
 * A WebViewException subclass for SSL errors that passes all four arguments through unchanged.
 */
package ru.telvolin.profile.exceptions

internal class WebViewSslException(
    message: String,
    code: Int? = null,
    failingUrl: String? = null,
    cause: Throwable? = null
) : WebViewException(
    message = message,
    code = code,
    failingUrl = failingUrl,
    cause = cause
)
