/*
 * Open exception carrying only a message; this package's account errors extend it.
 */
package ru.telvolin.sso.data

open class AccountException(message: String) : Exception(message)
