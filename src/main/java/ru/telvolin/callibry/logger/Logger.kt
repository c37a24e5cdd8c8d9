/*
 * Tagged logging contract with debug, info, error and verbose levels.
 */
package ru.telvolin.callibry.logger

/**
 * Абстракция логгера
 */
internal interface Logger {
    fun d(tag: String, line: String)

    fun i(tag: String, line: String)

    fun e(tag: String, line: String)

    fun v(tag: String, line: String)
}
