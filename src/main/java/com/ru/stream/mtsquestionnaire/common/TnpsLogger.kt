/*
 * Logging sink that the network classes pass info messages to.
 */
package com.ru.stream.mtsquestionnaire.common

interface TnpsLogger {
    fun logInfo(info: String)
    fun logError(err: Exception)
}
