package com.zentarix.sdk.logger

import com.zentarix.sdk.logger.abstraction.Logger
import timber.log.Timber
import java.io.File

/**
 * Logger is powered by Timber.
 *
 * The logger consists of several internal sinks, which can be easily changed and adjusted using [init] function
 */
object TimberLogger : Logger {

    /**
     * This is above Android's priorities, which go up to 7. TreeImpl uses the caller's tag for it
     * instead of deriving one from the class name.
     */
    const val LOG_CRITICAL = 8

    /**
     * This function allows customizing logging destinations for current application.
     * It removes all Timber trees before planting a new one.
     */
    @Synchronized
    fun init(initOptions: LoggerOptions) {
        // release resources for current LogFileWriter
        findLogFileWriter(Timber.Forest)?.let {
            // Shut down before uprooting, since the writer cannot be found once its tree is
            // removed.
            it.shutdown()
        }

        // This also removes trees planted by other code.
        Timber.Forest.uprootAll()

        // DryRun means remove instance only
        if (initOptions is DryRun) {
            // With no trees left, later log calls do nothing.
            return
        }

        // An option that is neither DryRun nor DebugRun also leaves no tree planted.
        if (initOptions is DebugRun) {
            // gather all logging sinks at the one place
            val allLogSinks = mutableListOf<LogsSink>()
            allLogSinks.addAll(initOptions.logListeners)
            initOptions.logFileWriterOption?.let {
                allLogSinks.add(LogFileWriter(it))
            }

            // copy to immutable list before passing to tree
            val immutableAllLogSinks = allLogSinks.toList()

            // update instance
            Timber.Forest.plant(
                TreeImpl(
                    defaultStackTraceOffset = initOptions.defaultLogStackTraceOffset,
                    defaultStackTraceDepth = initOptions.defaultLogStackTraceDepth,
                    currentPlatforms = getCurrentPlatform(),
                    cutLogMessageToLength = initOptions.maxMessageLength,
                    sinks = immutableAllLogSinks,
                    formatter = initOptions.logFormatter,
                )
            )
        }
    }

    /**
     * The inner two-argument call resolves to the LogFileWriter constructor, not back to this
     * function.
     */
    private fun LogFileWriter(options: LogFileWriterOptions): LogFileWriter =
        LogFileWriter(
            options.minLogLevelToWrite,
            LogsFolderManagerImpl(
                logsFolder = options.logsFolder,
                maxLogFilesMaxCount = options.logFilesMaxCount,
                maxLogsSizeInBytes = options.maxLogsSizeBytes,
                archiveOldLogs = options.archiveOldLogs
            )
        )

    override fun debug(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        // Null objects are dropped without logging anything.
        if (obj == null) return
        // Sets a thread-local override that only the next log call on this thread consumes.
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            d(obj.toString())
        }
    }

    override fun error(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            e(obj.toString())
        }
    }

    override fun info(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            i(obj.toString())
        }
    }

    override fun warn(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            w(obj.toString())
        }
    }

    override fun verbose(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            v(obj.toString())
        }
    }

    override fun assert(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        with(stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)) {
            wtf(obj.toString())
        }
    }

    override fun critical(tag: String, obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?) {
        if (obj == null) return
        // Critical messages keep the given tag and use LOG_CRITICAL.
        stackTrace(Timber.Forest, stackTraceOffset, stackTraceDepth)
            .tag(tag)
            .log(LOG_CRITICAL, obj.toString())
    }

    /**
     * Return ZIP archive with all available logs archived
     *
     * @param folder folder for archived logs, recommend to create own folder in cache directory for it
     */
    fun getArchivedLogs(folder: File): File? {
        // Returns null when file logging was not configured.
        val logFileWriter = findLogFileWriter(Timber.Forest) ?: return null

        // flush to archive actual logs in active */.txt file
        logFileWriter.flush()

        // create new compressed archive
        return logFileWriter.logFilesManager.getArchivedLogs(folder)
    }

    fun flush() {
        findLogFileWriter(Timber.Forest)?.flush()
    }

    /**
     * Without a TreeImpl, offset and depth are silently ignored.
     */
    private fun stackTrace(forest: Timber.Forest, offset: Int?, depth: Int?): Timber.Forest {
        findTreeImpl(forest)?.let {
            // delegate to TreeImpl so it applies explicit offset and depth to the next log call
            stackTrace(it, offset, depth)
        }
        return forest
    }

    private fun findLogFileWriter(forest: Timber.Forest): LogFileWriter? =
        findTreeImpl(forest)?.let { findLogFileWriter(it) }

    /**
     * Only the first TreeImpl is used.
     */
    private fun findTreeImpl(forest: Timber.Forest): TreeImpl? =
        forest.forest().filterIsInstance<TreeImpl>().firstOrNull()

    private fun stackTrace(tree: TreeImpl, offset: Int?, depth: Int?) {
        // A null argument leaves the tree's default in effect.
        offset?.let { tree.explicitStackTraceOffset.set(it) }
        depth?.let { tree.explicitStackTraceDepth.set(it) }
    }

    /**
     * Only the first LogFileWriter sink is used.
     */
    private fun findLogFileWriter(tree: TreeImpl): LogFileWriter? =
        tree.sinks.filterIsInstance<LogFileWriter>().firstOrNull()
}
