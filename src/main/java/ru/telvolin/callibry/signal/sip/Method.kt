/*
 * Lists SIP request methods; toString returns each token as stored, so ACK prints as "ACK".
 */
package ru.telvolin.callibry.signal.sip

enum class Method(private val method: String) {
    INVITE("INVITE"),
    ACK("ACK"),
    CANCEL("CANCEL"),
    BYE("BYE"),
    REGISTER("REGISTER"),
    OPTIONS("OPTIONS"),
    RINGING("RINGING");

    override fun toString(): String {
        return method
    }
}
