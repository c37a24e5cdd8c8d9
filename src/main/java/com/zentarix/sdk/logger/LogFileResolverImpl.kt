/*
 * Names new log files after today's date and classifies files by name: a file is a log only if its
 * base name reads as a dd-MM-yyyy date, and then its extension picks plain text or archive.
 */
package com.zentarix.sdk.logger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogFileResolverImpl : LogFileResolver {

    private val logsFileFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

    override fun getNameForNewLogsFile(): String {
        return logsFileFormatter.format(Date())
    }

    override fun resolveFileType(file: File): ResolvedFileType {
        if (!file.isFile) {
            return ResolvedFileType.NOT_LOG
        }
        try {
            val name = file.nameWithoutExtension
            // Only the start of the name has to match, because SimpleDateFormat.parse throws only
            // when it cannot read a date from the beginning.
            logsFileFormatter.parse(name)
        } catch (e: Exception) {
            return ResolvedFileType.NOT_LOG
        }
        return when (file.extension) {
            "txt" -> ResolvedFileType.PLAIN_TEXT_LOG
            "zip" -> ResolvedFileType.ARCHIVED_LOG
            else -> ResolvedFileType.NOT_LOG
        }
    }
}
