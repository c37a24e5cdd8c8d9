/*
 * Trims a header value and reads it as an Int; non-numeric text throws NumberFormatException.
 */
package ru.telvolin.callibry.signal.sip.parser

internal object IntParser : IParser<Int> {
    override fun parse(input: String): ParseResult<Int> {
        return ParseResult(input.trim().toInt())
    }

}
