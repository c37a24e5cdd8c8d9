/*
 * Models an action's lifecycle: idle, running, or failed with an optional throwable and reason.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

sealed class RequestState {
    object Idle: RequestState()
    object Running: RequestState()
    data class Failed(val e: Throwable? = null, val reason: String? = null): RequestState()
}
