package com.zentarix.sdk.logger

/**
 * Destination of log messages that passed the tree.
 */
interface LogsSink {
    fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>)
}
