package com.zentarix.sdk.logger

import android.util.Log
import com.zentarix.sdk.logger.TimberLogger.LOG_CRITICAL
import com.zentarix.sdk.logger.abstraction.Logger
import timber.log.Timber

/**
 * Timber tree that forwards log calls to the sinks
 */
@Suppress("LocalVariableName")
internal class TreeImpl constructor(
    private val defaultStackTraceOffset: Int, // offset of the stack trace
    private val defaultStackTraceDepth: Int, // depth of the stack trace
    private val currentPlatforms: SupportedPlatforms,
    private val cutLogMessageToLength: Int,
    sinks: List<LogsSink>,
    formatter: LogFormatter,
) : Timber.Tree() {
    /**
     * Passed sinks plus the sink of the current platform
     */
    val sinks: List<LogsSink> = sinks + createPlatformSink(formatter)

    /**
     * Explicit offset of the stack trace for the next log call, reset to default after use
     */
    internal val explicitStackTraceOffset: ThreadLocal<Int?> = ThreadLocal()

    /**
     * Explicit depth of the stack trace for the next log call, reset to default after use
     */
    internal val explicitStackTraceDepth: ThreadLocal<Int?> = ThreadLocal()

    /**
     * Classes whose frames are skipped in the log stack trace, compared without the `$` suffix
     */
    private val classNamesToIgnore: Set<String> = setOf(
        Logger::class.java.name,
        TimberLogger::class.java.name,
        Timber::class.java.name,
        TreeImpl::class.java.name,
    )
    private val stackTraceOffset: Int
        get() {
            val offset = explicitStackTraceOffset.get()
            if (offset != null) {
                explicitStackTraceOffset.remove()
            }
            return offset ?: defaultStackTraceOffset
        }

    private val stackTraceDepth: Int
        get() {
            val depth = explicitStackTraceDepth.get()
            if (depth != null) {
                explicitStackTraceDepth.remove()
            }
            return depth ?: defaultStackTraceDepth
        }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val stackTraceOffset = stackTraceOffset
        val stackTraceDepth = stackTraceDepth
        if (stackTraceOffset < 0) {
            logInternal(Log.WARN, tag, "offset can't be lower then zero, now it is $stackTraceOffset")
            return
        }

        if (stackTraceDepth < 0) {
            logInternal(Log.WARN, tag, "depth can't be lower then zero, now it is $stackTraceDepth")
            return
        }

        val _stackTrace = getLogStackTrace()
        val logTag = when (priority) {
            LOG_CRITICAL -> tag
            else -> _stackTrace.first().className.replace(TAG_REGEX, "")
        }

        val limitedStackTrace = _stackTrace.sliceArray(stackTraceOffset until stackTraceDepth.coerceAtMost(_stackTrace.size))
        val cutMessage = message.take(cutLogMessageToLength)

        logInternal(priority, logTag, cutMessage, limitedStackTrace)
    }

    /**
     * Get stack trace of the logging call, skipping frames of the logger itself
     */
    private fun getLogStackTrace(): Array<StackTraceElement> {
        val stackTrace = Throwable().stackTrace
        var skipStackTrace = 0
        while (skipStackTrace < stackTrace.size && classNamesToIgnore.contains(stackTrace[skipStackTrace].className.substringBefore("$"))) {
            skipStackTrace++
        }
        if (skipStackTrace >= stackTrace.size) {
            skipStackTrace = -1
        }
        return stackTrace.sliceArray(skipStackTrace until stackTrace.size)
    }

    private fun logInternal(
        priority: Int,
        tag: String?,
        message: String,
        callStack: Array<StackTraceElement> = emptyArray(),
    ) {
        sinks.forEach {
            it.sink(priority, tag, message, callStack)
        }
    }

    private fun createPlatformSink(logFormatter: LogFormatter): LogsSink {
        return when (currentPlatforms) {
            SupportedPlatforms.ROBOLECTRIC -> DesktopLogsSink(logFormatter)
            SupportedPlatforms.ANDROID -> AndroidLogsSink(logFormatter)
        }
    }

    companion object {
        private val TAG_REGEX = "(\\S+\\.)|(\\$\\S+)".toRegex()
    }
}
