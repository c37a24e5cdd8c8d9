/*
 * Builds the wire text of a SIP request or response: the start line comes from the header object,
 * and each field is written through its own toString as a "Name: value" line ending in CRLF. All
 * fields are mutable, so callers set them before calling toString. From, To, Authorization,
 * Contact, CSeq and Content-Type lines are left out when null.
 */
package ru.telvolin.callibry.signal.sip.message

import ru.telvolin.callibry.Constants
import ru.telvolin.callibry.generateRandomToken
import ru.telvolin.callibry.signal.sip.Method
import ru.telvolin.callibry.signal.sip.message.headers.Auth
import ru.telvolin.callibry.signal.sip.message.headers.CSeq
import ru.telvolin.callibry.signal.sip.message.headers.Contact
import ru.telvolin.callibry.signal.sip.message.headers.Header
import ru.telvolin.callibry.signal.sip.message.headers.User
import ru.telvolin.callibry.signal.sip.message.headers.Via
import ru.telvolin.callibry.transport.TransportProtocol

internal open class Message<T : Header>(var header: T) {

    var protocol: TransportProtocol = TransportProtocol.WSS
    var maxForwards: Int = Constants.MAX_FORWARDS
    var via: Via? = null
    var from: User? = null
    var to: User? = null
    var auth: Auth? = null
    var contact: Contact? = null
    var cseq: CSeq? = null
    /**
     * Each instance draws its own token, so two messages share a Call-ID only if the caller copies
     * it across.
     */
    var callId: String = generateRandomToken(16)
    var expires: Int = Constants.DEFAULT_EXPIRES
    var allow: MutableList<Method> = mutableListOf()
    var userAgent: String = "example-ua/sip/android/1.0"
    var contentType: String? = null
    var body: String = ""
    var server: String = ""

    override fun toString(): String = StringBuilder().apply {
        append("$header\r\n")

        append("Via: $via\r\n")
        append("Max-Forwards: $maxForwards\r\n")

        from?.let { append("From: $it\r\n") }
        to?.let { append("To: $it\r\n") }
        auth?.let { append("Authorization: $it\r\n") }
        contact?.let { append("Contact: $it\r\n") }
        cseq?.let { append("CSeq: $it\r\n") }

        append("Call-ID: $callId\r\n")
        append("Expires: $expires\r\n")

        // The Allow line is left out when the list is empty; otherwise the methods are joined by
        // commas with no spaces.
        if (allow.size > 0)
            append("Allow: ${allow.joinToString(",") { it.toString() }}\r\n")

        append("User-Agent: $userAgent\r\n")

        contentType?.let { append("Content-Type: $it\r\n") }

        // The count is the body's characters after carriage returns are removed, so "a\r\nb"
        // counts as 3.
        append("Content-Length: ${body.replace("\r", "").length}\r\n")

        // An empty body adds nothing here, so the message ends with the single blank line appended
        // below.
        if (body.isNotEmpty())
            append("\r\n$body\r\n")

        append("\r\n")
    }.toString()
}
