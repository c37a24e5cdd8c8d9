package com.zentarix.sdk.logger

/**
 * Decides which files LogsFolderManagerImpl zips, prunes and bundles. NOT_LOG files are never
 * touched.
 */
enum class ResolvedFileType {

    /**
     * Logs, compressed by ZIP
     */
    ARCHIVED_LOG,

    /**
     * Logs, human-readable text
     */
    PLAIN_TEXT_LOG,

    /**
     * File is not a log
     */
    NOT_LOG,
}
