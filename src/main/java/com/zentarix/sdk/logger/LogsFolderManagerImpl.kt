package com.zentarix.sdk.logger

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Manage folder with logs file, create new, archive old, etc.
 */
class LogsFolderManagerImpl(
    private val logsFolder: File,
    private val logFileResolver: LogFileResolver = LogFileResolverImpl(),
    private val maxLogFilesMaxCount: Int = 10,
    private val maxLogsSizeInBytes: Long = 32L * 1024 * 1024,
    private val archiveOldLogs: Boolean = true,
) : LogsFolderManager {

    /**
     * The file returned by the last successful call. Archiving and pruning skip it so it stays
     * writable. It is never cleared.
     */
    private var lastCreatedLogsFile: File? = null

    private val archivedLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) == ResolvedFileType.ARCHIVED_LOG
    }

    private val plainLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) == ResolvedFileType.PLAIN_TEXT_LOG
    }

    /**
     * Matches both plain and archived logs, so both count toward the file and size limits.
     */
    private val allLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) != ResolvedFileType.NOT_LOG
    }

    /**
     * Create new log file and returns it.
     *
     * Name of the logs files resolved by [logFileResolver]
     * Archive old log files if needed and delete them if needed too.
     */
    override fun getLogsFile(): File? {
        // check folder
        if (logsFolder.isFile) {
            // A file at this path would make mkdir fail. The caller gets null instead of an
            // exception.
            logInternalError(IllegalArgumentException("folder argument cannot be a file"))
            return null
        }
        if (!logsFolder.exists()) {
            // mkdir creates only the last path segment, so this fails when the parent directory is
            // missing.
            if (!logsFolder.mkdir()) {
                logInternalError(IllegalArgumentException("logs folder cannot be created"))
                return null
            }
        }

        var createdNow = false
        return try {
            // create new logs file
            val logsFileName = logFileResolver.getNameForNewLogsFile()
            // zipLogsFile later names the archive after this name without ".txt", so "x.txt"
            // becomes "x.zip".
            val logsFile = logsFolder.resolve("$logsFileName.txt")
            // The result records whether the file was created by this call. If the file already
            // exists, it is returned as is and not truncated.
            createdNow = logsFile.createNewFile()

            // remember it for future operations
            lastCreatedLogsFile = logsFile

            // Archive old logs if needed
            if (archiveOldLogs) {
                // Zipping runs before pruning, so the limits are checked against the compressed
                // sizes.
                zipOldLogs()
            }

            // delete olds logs if needed
            deleteOldLogsIfNeeded()

            // return created file
            logsFile
        } catch (t: Exception) {
            // Any failure, including one from zipping or pruning, is logged and reported as null,
            // never thrown.
            logInternalError(t)
            if (createdNow) lastCreatedLogsFile?.delete()
            null
        }
    }

    /**
     * The active file is excluded from the count. With the default of 10, up to 11 log files can
     * remain on disk.
     */
    private fun deleteOldLogsIfNeeded() {
        // list of all logs, archive and plain text
        val allLogsFiles = logsFolder.listFiles(allLogsFilter) ?: emptyArray()

        // newest first, so the oldest logs are removed from the end
        val allLogs = allLogsFiles
            .sortedByDescending { it.lastModified() }
            .toMutableList()

        // Do nothing, there are no logs at all
        if (allLogs.isEmpty()) {
            // A missing folder or an I/O error makes listFiles return null, which is treated as
            // empty.
            return
        }

        // don't remove active logs file, it must be available for writing
        lastCreatedLogsFile?.let { allLogs.remove(it) }

        // if we need to delete some amount of logs
        while (allLogs.size > maxLogFilesMaxCount || allLogs.sumOf { it.length() } > maxLogsSizeInBytes) {
            // The list is newest first, so the oldest file goes first. With the default limit, old
            // files are removed until the rest total at most 33,554,432 bytes. The limits must be
            // non-negative, or the list empties and removeAt throws.
            allLogs
                .removeAt(allLogs.lastIndex)
                .delete()
        }
    }

    /**
     * If zipping a file throws, its text is kept and the exception reaches getLogsFile.
     */
    private fun zipOldLogs() {
        val oldLogsFiles = logsFolder.listFiles(plainLogsFilter)

        // ignore if there are no old logs
        oldLogsFiles?.forEach { oldLogFile ->
            if (oldLogFile != lastCreatedLogsFile) {
                zipLogsFile(oldLogFile)
                // The text is deleted only after its archive has been written and closed.
                oldLogFile.delete()
            }
        }
    }

    /**
     * Any existing archive with the same name is overwritten. It gets one entry named after the
     * text file, at the default compression level.
     */
    private fun zipLogsFile(file: File) {
        val archivedLogsFile = logsFolder.resolve("${file.nameWithoutExtension}.zip")
        // Closing the stream finishes the ZIP.
        ZipOutputStream(archivedLogsFile.outputStream().buffered()).use { zipOutputStream ->
            zipOutputStream.putNextEntry(ZipEntry(file.name))
            val entrySource = file.inputStream().buffered()
            entrySource.use { source ->
                source.copyTo(zipOutputStream)
            }
        }
    }

    /**
     * Create new zip archive and returns it.
     * All logs archived too, so the logs archive include all available logs
     *
     * @param [folder] directory where created archive placed
     * @param [level] compression level
     */
    override fun getArchivedLogs(
        folder: File,
        level: Int,
    ): File? {
        if (!folder.exists()) {
            folder.mkdir()
        }

        // The active text log is zipped too, as a snapshot, but no text file is deleted here.
        val notArchivedLogsFiles = logsFolder.listFiles(plainLogsFilter)
        notArchivedLogsFiles?.forEach {
            zipLogsFile(it)
        }

        val onlyArchivedLogsFiles = logsFolder.listFiles(archivedLogsFilter)
        // Returns null when there is nothing to bundle.
        if (onlyArchivedLogsFiles.isNullOrEmpty()) {
            return null
        }

        // The fixed name means each call overwrites the previous bundle in this folder.
        val archivedLogsFile = folder.resolve("logs.zip")
        ZipOutputStream(archivedLogsFile.outputStream().buffered()).use { zipOutputStream ->
            zipOutputStream.setLevel(level)
            for (file in onlyArchivedLogsFiles) {
                zipOutputStream.putNextEntry(ZipEntry(file.name))
                val entrySource = file.inputStream().buffered()
                entrySource.use { source ->
                    source.copyTo(zipOutputStream)
                }
            }
        }
        return archivedLogsFile
    }
}
