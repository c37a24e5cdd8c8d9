package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.signal.sip.Method

/**
 * The start line of a SIP message: a request's method and uri, or a response's code and reason.
 */
internal class HeaderParserResult {
    var isResponse: Boolean = false
    var method: Method? = null
    var uri: String? = null
    var responseCode: Int? = null
    var reason: String? = null
}
