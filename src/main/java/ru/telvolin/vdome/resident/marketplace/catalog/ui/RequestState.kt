/*
 * Models a request's lifecycle as idle, running, or failed with an optional cause and reason.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

sealed class RequestState {

    object Idle : RequestState()

    object Running : RequestState()

    data class Failed(
        val e: Throwable? = null,
        val reason: String? = null
    ) : RequestState()
}
