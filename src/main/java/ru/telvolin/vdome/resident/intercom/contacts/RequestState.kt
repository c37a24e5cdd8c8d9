/*
 * Tracks one network request: idle, running, or failed with an optional exception and message.
 */
package ru.telvolin.vdome.resident.intercom.contacts

sealed class RequestState {

    object Idle : RequestState()

    object Running : RequestState()

    data class Failed(
        val e: Throwable? = null,
        val reason: String? = null
    ) : RequestState()
}
