/*
 * Common contract that lets MessageParser look up a parser by header name and call it uniformly.
 */
package ru.telvolin.callibry.signal.sip.parser

internal interface IParser<T> {
    fun parse(input: String): ParseResult<T>
}
