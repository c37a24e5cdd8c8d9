/*
 * Turns an Allow header value into the list of Method constants it names, keeping their order and
 * duplicates and logging and dropping any name with no matching constant.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.Callibry
import ru.telvolin.callibry.signal.sip.Method

internal object AllowParser : IParser<MutableList<Method>> {

    override fun parse(input: String): ParseResult<MutableList<Method>> {
        val methods = mutableListOf<Method>()
        input.split(",").forEach { methodStr ->
            try {
                // valueOf needs the exact constant name, so "invite" or the empty token in
                // "INVITE,,ACK" throws and is skipped; an empty input gives an empty list.
                val method = Method.valueOf(methodStr.trim())
                methods.add(method)
            } catch (e: IllegalArgumentException) {
                Callibry.logger.d("AllowParser", "Unsupported method - $methodStr")
            }
        }

        return ParseResult(methods)
    }
}
