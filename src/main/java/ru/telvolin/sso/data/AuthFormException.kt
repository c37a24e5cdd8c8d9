/*
 * Exception holding a description and failing URL, both joined into its message.
 */
package ru.telvolin.sso.data

class AuthFormException(val description: String, val failingUrl: String) : Exception("$description, failingUrl: $failingUrl")
