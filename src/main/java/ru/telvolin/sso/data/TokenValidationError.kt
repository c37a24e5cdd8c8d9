/*
 * Exception carrying a nullable msisdn, which is also appended to its message.
 */
package ru.telvolin.sso.data

class TokenValidationError(val msisdn: String?) : Exception("V alidator result failure $msisdn")
