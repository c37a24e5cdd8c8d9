/*
 * Renders a log body as one stack frame per line, then a MESSAGE marker line, then the message,
 * each ending in a newline.
 */
package com.zentarix.sdk.logger

object LogFormatterImpl : LogFormatter {

    override fun format(message: String, stack: Array<StackTraceElement>): String = StringBuilder()
        .apply {
            stack.forEach {
                append(it)
                append('\n')
            }
            append("MESSAGE")
            append('\n')
            append(message)
            append('\n')
        }
        .toString()
}
