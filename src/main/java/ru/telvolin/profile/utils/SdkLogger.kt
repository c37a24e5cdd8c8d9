package ru.telvolin.profile.utils

/**
 * The SDK's log: writes to delegate only while enabled (debug builds of the host).
 */
object SdkLogger {
    var enabled: Boolean = false
    var delegate: ILogger = DefaultLogger

    val instance: SdkLogger
        get() = this

    fun d(tag: String, message: String) {
        if (enabled) delegate.d(tag, message)
    }

    fun debug(tag: String, message: String) = d(tag, message)

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) delegate.e(tag, message, throwable)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)
}
