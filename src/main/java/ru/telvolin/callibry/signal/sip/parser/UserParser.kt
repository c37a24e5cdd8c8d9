/*
 * Parses From and To values into a User built from the user part, host, optional display name and
 * optional tag.
 */
package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.message.headers.User

internal object UserParser : IParser<User> {

    override fun parse(input: String): ParseResult<User> {
        // Group 2 is the user and group 3 the host up to '>'. Groups 1 and 5 are the optional name
        // and tag, and they become "" through groupValues when absent. The user stops at the first
        // character that is not a word character or space, and everything after it up to '@' is
        // skipped. Only "sip:" matches.
        val regexp = "^\\\"?([\\w -]+)?\\\"?\\s*?<sip:([\\w ]+)%?.*?@([^>]+)>(;tag=(\\w+))?"
        val matches = Regex(regexp).find(input) ?: throw CallibryException("Error on parse user tag: $input")
        return ParseResult(User(matches.groups[2]!!.value, matches.groups[3]!!.value, matches.groupValues[1], matches.groupValues[5]))
    }
}
