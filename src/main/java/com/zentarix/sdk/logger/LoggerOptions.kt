package com.zentarix.sdk.logger

/**
 * Options of [TimberLogger.init]: [DryRun] plants no tree, [DebugRun] plants one that feeds its sinks.
 */
sealed class LoggerOptions

object DryRun : LoggerOptions()

data class DebugRun(
    val logListeners: List<LogsSink>,
    val logFileWriterOption: LogFileWriterOptions?,
    val defaultLogStackTraceOffset: Int,
    val defaultLogStackTraceDepth: Int,
    val maxMessageLength: Int,
    val logFormatter: LogFormatter,
) : LoggerOptions()
