/*
 * Supplies the current logs file, which may be null, and looks up archived logs in a folder.
 */
package com.zentarix.sdk.logger

import java.io.File
import java.io.IOException

interface LogsFolderManager {
    fun getLogsFile(): File?
    @Throws(IOException::class)
    fun getArchivedLogs(folder: File, level: Int = 0): File?
}
