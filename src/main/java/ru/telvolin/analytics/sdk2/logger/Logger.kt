package ru.telvolin.analytics.sdk2.logger

import android.util.Log

/**
 * The SDK's log: writes to logcat the messages at or above the configured level.
 */
object Logger {

    @Volatile
    private var logLevel = LogLevel.NONE

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun v(tag: String, msg: String) {
        if (logLevel <= LogLevel.VERBOSE) Log.v(tag, msg)
    }

    fun d(tag: String, msg: String) {
        if (logLevel <= LogLevel.DEBUG) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable? = null) {
        if (logLevel <= LogLevel.ERROR) Log.e(tag, msg, t)
    }
}
