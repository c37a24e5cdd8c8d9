package ru.telvolin.profile.utils

/**
 * Where the profile SDK writes its log lines; the host app may hand in its own.
 */
interface ILogger {
    fun d(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable? = null)
}
