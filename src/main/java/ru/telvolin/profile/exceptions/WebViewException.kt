/*
 * A base WebView error that carries an optional code and failing URL; toString shows both next to
 * the message.
 */
package ru.telvolin.profile.exceptions

internal open class WebViewException(
    message: String,
    val code: Int? = null,
    val failingUrl: String? = null,
    cause: Throwable? = null
) : ProfileException(message, cause) {
    override fun toString(): String {
        return "${this::class.java.simpleName}(code=$code, message=$message, failingUrl=$failingUrl)"
    }
}
