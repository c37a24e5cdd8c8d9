package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.message.headers.Via
import ru.telvolin.callibry.transport.TransportProtocol

internal object ViaParser : IParser<Via> {

    override fun parse(input: String): ParseResult<Via> {
        // Example: "SIP/2.0/WSS host:5060;branch=z9hG4bK1;received=1.2.3.4;rport=5060".
        val regexp = "^SIP/2\\.0/(\\w+)\\s+([^;]+)(;.*)?$"
        val match = Regex(regexp).find(input.trim()) ?: throw CallibryException("Can't parse via $input")
        val params = match.groupValues[3].split(";").filter { it.isNotEmpty() }.associate {
            val pair = it.split("=", limit = 2)
            pair[0].trim() to pair.getOrElse(1) { "" }.trim()
        }
        val via = Via(TransportProtocol.valueOf(match.groupValues[1].uppercase()), match.groupValues[2].trim())
        params["branch"]?.let { via.branch = it }
        via.received = params["received"]
        via.rport = params["rport"]?.toIntOrNull() ?: 0
        return ParseResult(via)
    }
}
