package com.zentarix.sdk.logger

import java.io.File

/**
 * Names new log files and tells log files from other files in the logs folder.
 */
interface LogFileResolver {
    fun getNameForNewLogsFile(): String
    fun resolveFileType(file: File): ResolvedFileType
}
