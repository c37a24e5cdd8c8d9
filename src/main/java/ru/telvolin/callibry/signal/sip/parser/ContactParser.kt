package ru.telvolin.callibry.signal.sip.parser

import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.sip.message.headers.Contact

internal object ContactParser : IParser<Contact> {

    override fun parse(input: String): ParseResult<Contact> {
        // Group 2 is the display name, group 3 is user@host and group 4 holds the ;-separated
        // parameters. A quoted name may be followed by whitespace before '<'.
        val regexp = "^(\\\"([^\"]+)\\\")?\\s*<sips?:([^;>]+);?([^>]*)>"
        val match = Regex(regexp).find(input) ?: throw CallibryException("Can't parse contact $input")
        // Here `options` takes group 3, the user@host part, not the parameters.
        val (_, name, options) = match.destructured
        val (user, host) = (if (options.contains("@")) options else "@$options").split("@").map { v -> v.trim() }
        val option = match.groups[4]?.value ?: ""
        val contact = Contact(user, host)
        contact.displayName = name.trim()
        // Example: `<sip:7@h;transport=tcp;lr>` gives options transport=tcp and lr="".
        option.split(";")
            .forEach {
                if (it.contains("=")) {
                    val (key, value) = it.split("=")
                    contact.options[key] = value
                } else {
                    contact.options[it] = ""
                }
            }

        return ParseResult(contact)
    }
}
