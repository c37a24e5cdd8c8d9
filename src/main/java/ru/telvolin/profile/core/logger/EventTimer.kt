/*
 * Process-wide map of named start times in milliseconds.
 */
package ru.telvolin.profile.core.logger

internal abstract class EventTimer {

    companion object {
        internal val sLogTimers: MutableMap<String, Long> = LinkedHashMap()

        /**
         * Returns now minus the stored start, or null for an unknown tag; reset removes the entry.
         */
        internal fun stopTimer(tag: String, reset: Boolean): Long? {
            val startTime = sLogTimers[tag] ?: return null

            if (reset)
                sLogTimers.remove(tag)

            return System.currentTimeMillis() - startTime
        }
    }

}
