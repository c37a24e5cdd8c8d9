/*
 * A request is idle, running, or failed; a failure's cause and reason may each be null.
 */
package ru.telvolin.estate.common.auth

sealed class RequestState {
	object Idle : RequestState()
	object Running : RequestState()
	data class Failed(val e: Throwable? = null, val reason: String? = null) : RequestState()
}
