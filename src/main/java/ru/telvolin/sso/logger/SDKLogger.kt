/*
 * Declares the two logging calls the SDK uses; the null defaults for state and category let
 * callers pass only a tag and message.
 */
package ru.telvolin.sso.logger

/**
 * Логгер SDK для технического лога.
 */
internal interface SDKLogger {
    fun d(
        tag: String,
        message: String,
        state: String? = null,
        category: SSOLogCategory? = null
    )

    fun e(
        tag: String,
        message: String,
        exception: Throwable? = null,
        state: String? = null,
        category: SSOLogCategory? = null
    )
}
