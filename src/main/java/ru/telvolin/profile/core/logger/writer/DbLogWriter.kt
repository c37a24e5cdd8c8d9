/*
 * Writes a message into the SQLite store as an unsent row, where it waits for the upload worker.
 */
package ru.telvolin.profile.core.logger.writer

import ru.telvolin.profile.core.logger.LogMessage
import ru.telvolin.profile.core.logger.data.LogDataMarker
import ru.telvolin.profile.core.logger.data.SqliteEventsDataSource

internal class DbLogWriter(val eventsDataSource: LogDataMarker) : LogWriter {

    override fun write(logMessage: LogMessage) {
        (eventsDataSource as SqliteEventsDataSource).save(logMessage)
    }
}
