/*
 * Routes SDK messages to logcat under one tag, checking PushSdk.isLoggingEnabled on every call so
 * nothing is written while it is off.
 */
package ru.telvolin.push.utils

import android.util.Log
import ru.telvolin.push.sdk.PushSdk

const val METHOD_STARTED = "started"

private const val LOGGER = "Logging.kt"
private const val LOG_TAG = "PUSH_SDK"
private const val INVOKE_SUSPEND = "invokeSuspend"
private const val EMPTY_STRING = ""
private const val STUB = "stub"

/**
 * Логирование SDK: пишет в logcat, только когда логирование включено.
 */
object Logging {

    fun d(message: String) {
        if (PushSdk.isLoggingEnabled) Log.d(LOG_TAG, message)
    }

    fun e(message: String) {
        if (PushSdk.isLoggingEnabled) Log.e(LOG_TAG, message)
    }

    /**
     * Falls back to the throwable's message, or to an empty string when it has none.
     */
    fun e(throwable: Throwable, message: String = throwable.message ?: EMPTY_STRING) {
        if (PushSdk.isLoggingEnabled) Log.e(LOG_TAG, message, throwable)
    }
}
