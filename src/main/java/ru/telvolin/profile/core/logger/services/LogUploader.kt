/*
 * Pairs the event store with the remote writer for the upload worker.
 */
package ru.telvolin.profile.core.logger.services

import ru.telvolin.profile.core.logger.data.LogDataMarker
import ru.telvolin.profile.core.logger.writer.LogWriter

internal class LogUploader(val dataSource: LogDataMarker, val remoteLogWriter: LogWriter) {
}
