/*
 * Contract that persists and restores the whole config map as one unit, with null standing for
 * nothing stored.
 */
package ru.telvolin.cashback_sdk.config

internal interface ConfigStorage {

    fun save(data: Map<String, Any>?)

    fun load(): Map<String, Any>?
}
