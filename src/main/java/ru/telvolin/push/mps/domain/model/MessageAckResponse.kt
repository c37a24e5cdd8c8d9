/*
 * Reply to an acknowledgement, carrying a context string.
 */
package ru.telvolin.push.mps.domain.model

data class MessageAckResponse(val context: String) {
    override fun toString() = "MessageAckResponse(context=$context)"
}
