/*
 * Runs a background thread that watches for a stalled main thread. Each round it sets pingPending,
 * posts a ping to the front of the main looper's queue, and polls once a second, treating a
 * cleared pingPending as the ping having run. If monitoringTimeout polls pass without that and no
 * debugger is attached (or forceReport is set), it captures thread state and hands it to
 * anrListener. Then it waits for the same ping before starting the next round.
 */
package ru.telvolin.analytics.sdk2

import android.os.Debug
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds

internal class AnrWatchdog(
    private val anrCfg: AnrConfig,
    private val threadsStatesDumper: ThreadSnapshotSource,
    private val anrListener: AnrListener,
) : Thread() {

    @Volatile
    private var forceReport = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * When false, captureStateFiltered receives both the main thread and this watchdog thread.
     */
    private val dumpMainOnly = AtomicBoolean(true)

    private val pingPending = AtomicBoolean(false)
    private val pingTask = PingTask(this)

    override fun run() {
        while (!isInterrupted) {
            pingPending.set(true)
            val task: () -> Unit = pingTask
            mainHandler.postAtFrontOfQueue(task)
            // With monitoringTimeout 5 and 1000 ms steps, a report follows about 5 s of unhandled
            // ping. A value of 0 skips the wait and reports at once, while a negative value never
            // reports.
            var counter: Int = anrCfg.monitoringTimeout
            while (0 < counter) {
                try {
                    sleep(anrIntervalMs)
                } catch (e: InterruptedException) {
                    // Interruption is the only exit. Returning here stops the watchdog without
                    // reporting.
                    return
                }
                // Breaking leaves counter above zero, so the report below is skipped.
                if (!pingPending.get()) break
                counter--
            }
            // Debugger pauses would look like hangs, so they are ignored unless forceReport is
            // set.
            if (0 == counter &&
                ((!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) || forceReport)
            ) {
                val mainThread = Looper.getMainLooper().thread
                val state = if (dumpMainOnly.get())
                    threadsStatesDumper.captureState(mainThread)
                else
                    threadsStatesDumper.captureStateFiltered(mainThread, this)
                anrListener(state)
            }
            // Waits for this round's ping, so one long hang is reported once rather than every
            // round.
            while (pingPending.get()) {
                try {
                    sleep(anrIntervalMs)
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }

    companion object {
        private val anrIntervalMs = 1.seconds.inWholeMilliseconds
    }
}
