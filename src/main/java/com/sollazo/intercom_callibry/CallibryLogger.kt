/*
 * Logging sink with verbose, debug, info and error levels, each taking a tag and a line.
 */
package com.sollazo.intercom_callibry

interface CallibryLogger {
    fun v(tag: String, line: String)
    fun d(tag: String, line: String)
    fun i(tag: String, line: String)
    fun e(tag: String, line: String)
}
