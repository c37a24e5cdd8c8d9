/*
 * Holds what MessageParser extracted: the start-line result, the per-header parse results keyed by
 * name, and the body. It turns them into a Message. buildMessage picks a request or response
 * header from isResponse and throws CallibryException when the needed fields are missing. The
 * typed builders return null instead, both when the start line is missing and when it is the wrong
 * kind. All builders then copy the known headers onto the message through shared casting code.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.Method
import ru.telvolin.callibry.signal.sip.message.Message
import ru.telvolin.callibry.signal.sip.message.headers.Auth
import ru.telvolin.callibry.signal.sip.message.headers.CSeq
import ru.telvolin.callibry.signal.sip.message.headers.Header
import ru.telvolin.callibry.signal.sip.message.headers.Header.Request
import ru.telvolin.callibry.signal.sip.message.headers.Header.Response
import ru.telvolin.callibry.signal.sip.message.headers.User
import ru.telvolin.callibry.signal.sip.message.headers.Via

internal class MessageParserResult(private val body: String = "") {
    /**
     * Set by MessageParser from the start line; while null, buildMessage throws and the typed
     * builders return null.
     */
    var header: HeaderParserResult? = null
    /**
     * Each value's type depends on the parser mapped to that name in MessageParser.
     */
    var headers: MutableMap<String, ParseResult<*>> = mutableMapOf()

    fun buildMessage(): Message<*> {
        return Message(createHeader()).also { message ->
            populateCommonHeaders(message)
        }
    }

    /**
     * Returns null for a status line, since createRequestHeader finds no method or uri; exceptions
     * other than CallibryException, such as a failed cast, still propagate.
     */
    fun buildRequestMessage(): Message<Request>? = header?.let {
        try {
            Message(createRequestHeader(it)).also { message ->
                populateCommonHeaders(message)
            }
        } catch (e: CallibryException) {
            null
        }
    }

    /**
     * Mirrors buildRequestMessage: a request line yields null because responseCode and reason are
     * unset.
     */
    fun buildResponseMessage(): Message<Response>? = header?.let {
        try {
            Message(createResponseHeader(it)).also { message ->
                populateCommonHeaders(message)
            }
        } catch (e: CallibryException) {
            null
        }
    }

    /**
     * Each cast assumes the value type of the parser registered for that name; if a different type
     * is stored under the name, it throws ClassCastException. Names missing from the map leave the
     * Message field untouched.
     */
    private fun populateCommonHeaders(message: Message<*>) {
        message.body = body

        if (headers.containsKey("Via")) {
            message.via = headers["Via"]!!.value as Via
        }
        if (headers.containsKey("From")) {
            message.from = headers["From"]!!.value as User
        }
        if (headers.containsKey("To")) {
            message.to = headers["To"]!!.value as User
        }
        if (headers.containsKey("Call-ID")) {
            message.callId = headers["Call-ID"]!!.value as String
        }
        if (headers.containsKey("CSeq")) {
            message.cseq = headers["CSeq"]!!.value as CSeq
        }
        if (headers.containsKey("Server")) {
            message.server = headers["Server"]!!.value as String
        }
        if (headers.containsKey("Allow")) {
            // The generic element type is not checked at runtime, so a wrong element type surfaces
            // only when the list is read.
            message.allow = headers["Allow"]!!.value as MutableList<Method>
        }
        if (headers.containsKey("Content-Type")) {
            message.contentType = headers["Content-Type"]!!.value as String
        }
        if (headers.containsKey("WWW-Authenticate")) {
            // Missing challenge parameters carry the AuthParams defaults of MD5 and empty strings
            // into Auth.
            val params = headers["WWW-Authenticate"]!!.value as AuthParams
            message.auth = Auth(params.algorithm, params.realm, params.nonce)
        }
    }

    private fun createHeader(): Header {
        return if (header != null) {
            // For "SIP/2.0 200 OK" isResponse is true, giving Response(200, "OK"); for a request
            // line it gives Request(method, uri).
            if (header!!.isResponse) createResponseHeader(header!!) else createRequestHeader(header!!)
        } else {
            throw CallibryException("Header is empty")
        }
    }

    private fun createResponseHeader(header: HeaderParserResult): Response {
        // Only HeaderParser's status-line branch sets both fields.
        return if (header.responseCode != null && header.reason != null)
            Response(header.responseCode!!, header.reason!!)
        else
            throw CallibryException("Response header is empty")
    }

    private fun createRequestHeader(header: HeaderParserResult): Request {
        // Only HeaderParser's request-line branch sets method and uri.
        return if (header.method != null && header.uri != null)
            Request(header.method!!, header.uri!!)
        else
            throw CallibryException("Request header is empty")
    }
}
