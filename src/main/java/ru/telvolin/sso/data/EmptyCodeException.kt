/*
 * Singleton CallbackException with a fixed message, one shared instance for every throw.
 */
package ru.telvolin.sso.data

object EmptyCodeException : CallbackException("code not received")
