/*
 * Sends each log message from an executor thread. It goes to the remote writer when the device is
 * online. It falls back to the database writer when offline or when the remote write throws, so
 * undelivered messages wait for upload.
 */
package ru.telvolin.profile.core.logger.services

import java.util.concurrent.ExecutorService
import ru.telvolin.profile.core.logger.LogMessage
import ru.telvolin.profile.core.logger.writer.DbLogWriter
import ru.telvolin.profile.core.logger.writer.LogWriter
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.net.NetworkChecker

internal class LogDispatcher(
    private val dbLogWriter: DbLogWriter,
    private val remoteLogWriter: LogWriter,
    private val networkChecker: NetworkChecker,
    private val executor: ExecutorService
) {
    fun dispatch(logMessage: LogMessage) {
        runInBackground { deliver(logMessage) }
    }

    private fun deliver(logMessage: LogMessage) {
        (if ((networkChecker as ConnectivityChecker).isOnline()) {
            // runCatching catches any throwable from the remote write, so the message is stored
            // rather than dropped.
            runCatching { remoteLogWriter.write(logMessage) }.onFailure { dbLogWriter.write(logMessage) }
        } else {
            dbLogWriter.write(logMessage)
        })
    }

    fun runInBackground(function: () -> Unit) {
        executor.execute { function() }
    }
}
