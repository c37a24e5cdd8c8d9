package com.ub.smartresident.core.utils

/**
 * Tagged log lines, one method per android.util.Log level.
 */
interface Logger {
    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun e(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable?)
}
