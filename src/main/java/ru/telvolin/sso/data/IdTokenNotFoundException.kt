/*
 * HttpException whose message, referer and headers all have defaults, so it can be thrown without
 * arguments.
 */
package ru.telvolin.sso.data

class IdTokenNotFoundException(message: String = "id token not found", referer: String? = null, headers: String? = null) :
    HttpException(message, referer, headers)
