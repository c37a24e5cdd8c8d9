/*
 * Models a request as idle, running or failed, and a failure may carry a throwable, a reason, both
 * or neither.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

sealed class RequestState() {
    object Idle : RequestState()
    object Running : RequestState()
    data class Failed(
        val e: Throwable? = null,
        val reason: String? = null
    ) : RequestState()
}
