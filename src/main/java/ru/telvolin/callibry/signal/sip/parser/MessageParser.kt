/*
 * Turns raw SIP text into a MessageParserResult. It cuts the head from the body at the first blank
 * line and passes the first non-empty head line to HeaderParser. Each later line goes to the
 * parser registered for its header name. The caller then builds a Message from the result.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException

internal class MessageParser {
    /**
     * Names match case-sensitively and in full; compact forms or other casing reach the
     * missing-parser branch.
     */
    private val headerParserMap: Map<String, IParser<*>> = mapOf(
        "Via" to ViaParser,
        "From" to UserParser,
        "To" to UserParser,
        "Call-ID" to StringParser,
        "CSeq" to CSeqParser,
        "Contact" to ContactParser,
        "Expires" to IntParser,
        "Content-Length" to IntParser,
        "Content-Type" to StringParser,
        "Server" to StringParser,
        "Allow" to AllowParser,
        "WWW-Authenticate" to AuthParser,
        "Authorization" to AuthParser
    )

    fun parse(input: String): MessageParserResult {
        val parts = input.split("\\r?\\n\\r?\\n".toRegex())
        // Text without a blank line gives a single part, so this destructuring throws; anything
        // after a second blank line is dropped.
        val (harps, body) = parts

        val message = harps.split("\\r?\\n".toRegex())
            .map { v -> v.trim() }
            .filter { v -> v.isNotEmpty() }
            .toMutableList()
        val result = MessageParserResult(body)
        // The head has been trimmed and blank lines removed, so this is the first non-empty line;
        // an empty head throws, as do HeaderParser errors, which are not caught.
        result.header = HeaderParser.parse(message[0]).value
        message.removeAt(0)

        message.forEach { str ->
            try {
                // limit 2 keeps colons inside the value, such as in URIs; a line without ':'
                // throws here and is caught below like any parser failure.
                val (key, value) = str.split(":", limit = 2).map { value -> value.trim() }
                if (headerParserMap.containsKey(key)) {
                    // A repeated header overwrites the earlier entry, so the last occurrence wins.
                    result.headers[key] = headerParserMap[key]!!.parse(value)
                } else {
                    println("Missed parser for $key")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }
}
