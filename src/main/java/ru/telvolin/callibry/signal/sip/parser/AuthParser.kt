/*
 * Reads a Digest challenge into AuthParams: it drops the scheme word, splits the rest at commas
 * outside quotes, and keeps only the nonce, realm and algorithm parameters.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.message.headers.AuthAlgorithm

internal object AuthParser : IParser<AuthParams> {
    override fun parse(input: String): ParseResult<AuthParams> {
        val params = AuthParams()
        // Any other scheme is rejected with CallibryException before anything is split.
        if (!input.startsWith("Digest")) throw CallibryException("Wrong WWW-Authenticate header: $input")
        // The lookahead accepts a comma only when an even number of quotes follows it, so
        // realm="a,b", nonce="x" splits into two parts.
        input.replace("Digest", "")
            .trim()
            .split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*\$)"))
            .forEach {
                // limit 2 keeps any '=' inside the value; a part with no '=' has one element and
                // the destructuring throws.
                val (key, value) = it.split("=", limit = 2)
                    .map { v -> v.trim() }
                    .map { v -> v.trim('"') }
                // algorithm must match an AuthAlgorithm constant exactly, otherwise valueOf
                // throws.
                when (key) {
                    "nonce" -> params.nonce = value
                    "realm" -> params.realm = value
                    "algorithm" -> params.algorithm = AuthAlgorithm.valueOf(value)
                }
            }

        return ParseResult(params)
    }
}
