/*
 * Singleton CallbackException with a fixed message about a token that was not received.
 */
package ru.telvolin.sso.data

object EmptyTokenException : CallbackException("idt token not received. virtual number not supported by sdk")
