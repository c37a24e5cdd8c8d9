/*
 * Thin wrapper over Android Log: one overload always logs at debug under a fixed tag, the other
 * picks the level from severity.
 */
package ru.telvolin.cashback_sdk.logger

import android.util.Log

internal object Logger {
    fun log(message : String) {
        Log.d("CB_SDK_LOGGER", message)
    }

    // severity: 1 - info, 2 - error, anything else - debug
    fun log(message : String, severity: Int = 0, tag: String = "CB_SDK", throwable : Throwable? = null) {
        when(severity) {
            1 -> Log.i(tag, message)
            // An error without a throwable uses the two-argument form.
            2 -> if(throwable != null) Log.e(tag, message, throwable) else Log.e(tag, message)
            else -> Log.d(tag, message)
        }
    }
}
