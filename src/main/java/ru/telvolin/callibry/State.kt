/*
 * Connection and call states. toString returns the display text, so TIMEOUT prints as "Temporarily
 * Unavailable", while name() still returns TIMEOUT.
 */
package ru.telvolin.callibry

enum class State(private val value: String) {
    DISCONNECTED("Disconnected"),
    REGISTRATION("Registration"),
    CONNECTED("Connected"),
    RINGING("Ringing"),
    IN_CALL("In call"),
    DECLINE("Decline"),
    IGNORE("Ignore"),
    TIMEOUT("Temporarily Unavailable"),
    ERROR("Error"),
    UNKNOWN("Unknown");


    override fun toString(): String = value
}
