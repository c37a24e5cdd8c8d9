/*
 * Renders a CSeq value as the sequence number, a space, then the method.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.signal.sip.Method

internal class CSeq(var sequence: Int,
                    var method: Method) {

    override fun toString(): String = "$sequence $method"
}
