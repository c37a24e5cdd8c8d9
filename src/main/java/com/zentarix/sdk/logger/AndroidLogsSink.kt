package com.zentarix.sdk.logger

import android.util.Log

/**
 * Prints logs into Android's logcat
 */
internal class AndroidLogsSink(
    private val logFormatter: LogFormatter,
) : LogsSink {

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag, logFormatter.format(message, callStack))
    }
}
