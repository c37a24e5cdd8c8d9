/*
 * Formats each entry as a header line (timestamp, then the tag if given) followed by the
 * formatter's body, and prints it to the console, choosing stderr or stdout by priority.
 */
package com.zentarix.sdk.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Just prints logs in the simplest format in console
 */
internal class DesktopLogsSink(
    private val logFormatter: LogFormatter,
) : LogsSink {

    /**
     * Day and month only, with no year; Locale.ROOT keeps the output independent of the default
     * locale.
     */
    private val dateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.ROOT)

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        val log = StringBuilder()
            .apply {
                append(dateFormatter.format(Date()))
                if (tag != null) {
                    append("   ")
                    append(tag)
                }
                // Ends the header so the formatted body starts on its own line.
                append('\n')
                append(logFormatter.format(message, callStack))
            }
            .toString()
        // Error level (6) and above goes to stderr
        val printStream = if (priority >= 6) {
            System.err
        } else {
            System.out
        }
        printStream.println(log)
    }

}
