/*
 * Open message-only exception; EmptyCodeException and EmptyTokenException extend it as singletons.
 */
package ru.telvolin.sso.data

open class CallbackException(message: String) : Exception(message)
