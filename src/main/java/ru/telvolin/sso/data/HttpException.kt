/*
 * Open exception carrying a message plus optional referer and headers strings.
 */
package ru.telvolin.sso.data

open class HttpException(message: String, val referer: String?, val headers: String?) : Exception(message)
