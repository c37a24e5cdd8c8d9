/*
 * Formats a SIP status line from a response code and reason phrase.
 */
package ru.telvolin.callibry.signal.sip.message.headers

internal class Response(val responseCode: Int,
                        val reason: String) {

    override fun toString(): String = "SIP/2.0 $responseCode $reason"
}
