/*
 * Lifecycle states of a single request.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

sealed class RequestState {

    object Idle : RequestState()

    object Running : RequestState()

    /**
     * Both fields default to null, so a failure may carry neither a throwable nor a reason.
     */
    data class Failed(
        val e: Throwable? = null,
        val reason: String? = null,
    ) : RequestState()
}
