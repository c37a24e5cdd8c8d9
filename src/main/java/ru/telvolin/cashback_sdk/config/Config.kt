/*
 * Contract for a typed key-value configuration with indexed get and set and a reset that reads
 * from a Reader.
 */
package ru.telvolin.cashback_sdk.config

import java.io.Reader

interface Config {

    operator fun <T> get(key: String): T?

    operator fun set(key: String, value: Any?)

    fun reset(reader: Reader)
}
