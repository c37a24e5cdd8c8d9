package ru.telvolin.support_chat

import java.util.UUID

/**
 * Ids of messages built on this device.
 */
internal object MessageIdFactory {
    /**
     * A new random id; [source] names where the caller would take one from and is not read, so
     * every call gives a different id.
     */
    fun create(@Suppress("UNUSED_PARAMETER") source: String): String = UUID.randomUUID().toString()
}
