package com.zentarix.sdk.logger

/**
 * Turns a message and its call stack into the text a sink writes.
 */
interface LogFormatter {
    fun format(message: String, stack: Array<StackTraceElement>): String
}
