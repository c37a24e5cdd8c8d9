/*
 * Logging contract that takes either a Throwable for errors or plain informational text.
 */
package ru.dortavo.mtsquestionnaire.api.common

interface TnpsLogger {
    fun error(cause:Throwable)
    fun info(msg:String)
}
