package com.zentarix.sdk.logger

/**
 * Options of [TimberLogger.init]: [DryRun] plants no tree, [DebugRun] plants one that feeds its sinks.
 */
sealed class LoggerOptions

object DryRun : LoggerOptions()

data class DebugRun(
    val logListeners: List<LogsSink> = emptyList(),
    val logFileWriterOption: LogFileWriterOptions? = null,
    val defaultLogStackTraceOffset: Int = 0,
    val defaultLogStackTraceDepth: Int = 1,
    val maxMessageLength: Int = 4000,
    val logFormatter: LogFormatter = LogFormatterImpl,
) : LoggerOptions()
