/*
 * Parses a CSeq value such as "102 INVITE" into its sequence number and Method.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.signal.sip.Method
import ru.telvolin.callibry.signal.sip.message.headers.CSeq

internal object CSeqParser : IParser<CSeq> {

    override fun parse(input: String): ParseResult<CSeq> {
        // Leading whitespace, a non-numeric number or a single token throws; tokens after the
        // second are ignored.
        val (sequence, name) = input.split("\\s+".toRegex())
        return ParseResult(CSeq(sequence.toInt(), Method.valueOf(name)))
    }
}
