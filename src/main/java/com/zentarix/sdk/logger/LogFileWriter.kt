/*
 * Writes entries at or above a minimum level to a file supplied by the folder manager, formatting
 * and appending them in executor tasks. Construction schedules opening the file, and the first
 * sink call makes sure a writer exists, opening it inline if needed. With the default
 * single-thread executor, writes, flushes and the final close run in the order they were
 * requested.
 */
package com.zentarix.sdk.logger

import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Writes logs into a file.
 */
class LogFileWriter(
    private val minLogLevelToPrint: Int,
    val logFilesManager: LogsFolderManager,
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
) : LogsSink {

    /**
     * Stays null until the file is opened, and stays null if the manager returns no file; in that
     * case entries are dropped.
     */
    private var logsFileWriter: FileWriter? = null

    private val logMessageDateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.ROOT)
    private val logFormatter: LogFormatter = LogFormatterImpl
    private val stringBuilder = StringBuilder()

    // initLogsFile will be scheduled when create LogFileWriter
    private var initLogsFileFuture: Future<*>? = executor.submit(::initLogsFile)

    private fun initLogsFile() {
        val logsFile = logFilesManager.getLogsFile() ?: return
        logsFileWriter = FileWriter(logsFile, true)
    }

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        if (priority < minLogLevelToPrint) {
            return
        }
        // If the scheduled open has not produced a writer yet, it is cancelled (or awaited when
        // already running) and the file is opened on the caller's thread if still needed.
        if (logsFileWriter == null) {
            initLogsFileFuture?.let { future ->
                if (!future.cancel(false)) {
                    try {
                        future.get()
                    } catch (e: Exception) {
                        logInternalError(e)
                    }
                }
            }
            initLogsFileFuture = null
            if (logsFileWriter == null) {
                initLogsFile()
            }
        }
        if (logsFileWriter == null) {
            return
        }
        // Building the text inside the task keeps the shared stringBuilder and date formatter
        // inside executor tasks. The timestamp is taken when the task runs.
        executor.execute {
            try {
                stringBuilder.run {
                    clear()
                    append(logMessageDateFormatter.format(Date()))
                    append("   ")
                    append(asPriorityString(priority))
                    if (tag != null) {
                        append("   ")
                        append(tag)
                    }
                    append('\n')
                    append(logFormatter.format(message, callStack))
                }
                val fullLogMessage = stringBuilder.toString()
                logsFileWriter?.also {
                    it.append(fullLogMessage)
                }
            } catch (e: Exception) {
                logInternalError(e)
            }
        }
    }

    /**
     * Queued like the writes, so it flushes everything submitted before it.
     */
    fun flush() {
        executor.execute {
            try {
                logsFileWriter?.flush()
            } catch (e: Exception) {
                logInternalError(e)
            }
        }
    }

    @Throws(IOException::class)
    fun shutdown() {
        executor.shutdown()
        // Waits for every queued write and flush to finish before the file is closed.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)
        logsFileWriter?.close()
    }

    /**
     * For example, 6 maps to E, which matches the console sink's stderr threshold; any value
     * outside 2 to 8 prints WTF.
     */
    private fun asPriorityString(priority: Int) = when (priority) {
        2 -> "V"
        3 -> "D"
        4 -> "I"
        5 -> "W"
        6 -> "E"
        7 -> "A"
        8 -> "C"
        else -> "WTF"
    }

}
