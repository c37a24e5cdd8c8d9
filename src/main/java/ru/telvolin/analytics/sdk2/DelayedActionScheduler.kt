/*
 * Runs an optional suspend action once after each delay in a list, waiting out the delays one
 * after another.
 */
package ru.telvolin.analytics.sdk2

import kotlinx.coroutines.delay
import ru.telvolin.analytics.sdk2.logger.Logger

internal object DelayedActionScheduler {
    internal suspend fun runWithDelays(delays: List<Long>, action: (suspend () -> Unit)?) {
        // Iterates over a copy, so changes to the caller's list during the waits do not affect
        // which delays run.
        val snapshot = delays.toList()
        if (snapshot.isEmpty()) return
        snapshot.forEach { delayMs ->
            delay(delayMs)
            // A failing action is only logged and later delays still run; delays [100, 200] invoke
            // it at about 100 ms and 300 ms.
            try {
                action?.invoke()
            } catch (e: Throwable) {
                Logger.v("MA_TRACKER", "Fail to schedule delayed action")
            }
        }
    }
}
