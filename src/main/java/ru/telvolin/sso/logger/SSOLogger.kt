/*
 * A one-method sink that receives each SSOLog record.
 */
package ru.telvolin.sso.logger

interface SSOLogger {
    fun log(log: SSOLog)
}
