/*
 * Formats a SIP request line as the method, the uri and the SIP/2.0 version.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.signal.sip.Method

internal class Request(var method: Method,
                       var uri: String) {

    override fun toString(): String = "$method $uri SIP/2.0"
}
