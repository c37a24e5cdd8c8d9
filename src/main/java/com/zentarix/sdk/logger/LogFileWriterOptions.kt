/*
 * Settings for file logging: folder, minimum level, file count, total size limit (32 MiB by
 * default) and archiving.
 */
package com.zentarix.sdk.logger

import java.io.File

data class LogFileWriterOptions(
    val logsFolder: File,
    val minLogLevelToWrite: Int = 2,
    val logFilesMaxCount: Int = 10,
    val maxLogsSizeBytes: Long = 32L * 1024 * 1024,
    val archiveOldLogs: Boolean = true,
)
