/*
 * Models the first line of a SIP message as a sealed choice between a request line ("METHOD uri
 * SIP/2.0") and a status line ("SIP/2.0 code reason"), which can be built from a ResponseStatus.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.signal.sip.Method
import ru.telvolin.callibry.signal.sip.ResponseStatus

internal sealed class Header {

    class Request(var method: Method,
                  var uri: String) : Header() {

        override fun toString(): String = "$method $uri SIP/2.0"
    }

    class Response(val responseCode: Int,
                   val reason: String) : Header() {

        constructor(status: ResponseStatus) : this(status.code, status.reason)

        override fun toString(): String = "SIP/2.0 $responseCode $reason"
    }

}
