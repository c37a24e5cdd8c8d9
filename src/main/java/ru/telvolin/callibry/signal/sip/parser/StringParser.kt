/*
 * Keeps a header value as text, removing only its surrounding whitespace.
 */
package ru.telvolin.callibry.signal.sip.parser

internal object StringParser : IParser<String> {

    override fun parse(input: String): ParseResult<String> {
        return ParseResult(input.trim())
    }
}
