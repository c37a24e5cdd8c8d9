/*
 * Exception with an integer code and optional error fields, created without a message.
 */
package ru.telvolin.sso.data

class SSOHttpException(val code: Int, val errorDescription: String? = null, val error: String? = null) : Exception()
