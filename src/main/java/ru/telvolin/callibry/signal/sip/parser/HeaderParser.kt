/*
 * Classifies the start line of a SIP message. A line beginning with "SIP" is a status line, and
 * its code and reason are stored. Any other line must be "METHOD sip:uri SIP/2.0", and its method
 * and URI are stored. isResponse records which pair of fields is set, and MessageParserResult
 * reads it to choose the header type.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.Method

internal object HeaderParser : IParser<HeaderParserResult> {

    override fun parse(input: String): ParseResult<HeaderParserResult> {
        val headerResult = HeaderParserResult()
        if (input.startsWith("SIP")) {
            // Any status line containing "404" anywhere takes this branch without the regex and
            // gets a fixed reason text.
            if (input.contains("404")) {
                headerResult.responseCode = 404
                headerResult.reason = "Not found"
                headerResult.isResponse = true
            } else {
                // The reason is the rest of the line after the code and may hold several words,
                // such as "Session Progress".
                val regexp = "^SIP/\\S+\\s+(\\d+)\\s+(.+)$"
                val regset = Regex(regexp).find(input) ?: throw CallibryException("Can't parse SIP header")
                val values = regset.groupValues[1]
                // For "SIP/2.0 180 Ringing" this gives code 180 and reason "Ringing".
                headerResult.responseCode = values.toInt()
                headerResult.reason = regset.groupValues[2]
                headerResult.isResponse = true
            }
        } else {
            // The "sip:" scheme is dropped, so "INVITE sip:100@host SIP/2.0" gives the uri
            // "100@host"; a line with any other scheme does not match and throws.
            val regexp = "^(\\w+)\\s+sip:([\\S]+)\\s+SIP/2.0$"
            val regset = Regex(regexp).find(input) ?: throw CallibryException("Can't parse SIP header")
            // An unknown method name throws IllegalArgumentException from valueOf, not
            // CallibryException.
            headerResult.method = Method.valueOf(regset.groupValues[1])
            headerResult.uri = regset.groupValues[2]
            headerResult.isResponse = false
        }
        return ParseResult(headerResult)
    }
}
