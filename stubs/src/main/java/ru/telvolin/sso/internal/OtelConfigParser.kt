// Stand-in for the sign-in SDK's missing internal OtelConfigParser.
package ru.telvolin.sso.internal


class OtelConfigParser {
    fun parse(response: String): OtelConfig? = response.takeIf { it.isNotBlank() }?.let(::OtelConfig)
}
