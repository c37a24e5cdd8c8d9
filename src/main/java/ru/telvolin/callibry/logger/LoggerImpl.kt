/*
 * Implements Logger by passing each level unchanged to the matching android.util.Log call, so
 * lines go to Logcat under the given tag.
 */
package ru.telvolin.callibry.logger

import android.util.Log

internal class LoggerImpl : Logger {
    override fun d(tag: String, line: String) {
        Log.d(tag, line)
    }

    override fun i(tag: String, line: String) {
        Log.i(tag, line)
    }

    override fun e(tag: String, line: String) {
        Log.e(tag, line)
    }

    override fun v(tag: String, line: String) {
        Log.v(tag, line)
    }
}
