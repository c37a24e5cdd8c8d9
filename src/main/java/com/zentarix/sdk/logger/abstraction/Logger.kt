package com.zentarix.sdk.logger.abstraction

/**
 * Logging facade of the SDK; [com.zentarix.sdk.logger.TimberLogger] implements it.
 * A null offset or depth keeps the logger's default.
 */
interface Logger {
    fun debug(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun error(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun info(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun warn(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun verbose(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun assert(obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)
    fun critical(tag: String, obj: Any?, stackTraceOffset: Int?, stackTraceDepth: Int?)

    fun debug(obj: Any?) = debug(obj, null, null)
    fun error(obj: Any?) = error(obj, null, null)
    fun info(obj: Any?) = info(obj, null, null)
    fun warn(obj: Any?) = warn(obj, null, null)
}
