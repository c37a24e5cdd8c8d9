package ru.telvolin.callibry.signal.sip.parser

/**
 * The value that one parser read from a header.
 */
internal class ParseResult<T>(val value: T)
