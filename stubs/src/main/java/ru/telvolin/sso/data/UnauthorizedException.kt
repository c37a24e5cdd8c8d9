// Stand-in for the sign-in SDK's missing internal UnauthorizedException.
package ru.telvolin.sso.data

/** The server answered 401 to the request at url. */
class UnauthorizedException(val url: String, val headers: String? = null) : Exception("unauthorized: $url")
