/*
 * Singleton AccountException with a fixed unsupported-operator message.
 */
package ru.telvolin.sso.data

object UnsupportedOperatorException : AccountException("unsupported operator")
