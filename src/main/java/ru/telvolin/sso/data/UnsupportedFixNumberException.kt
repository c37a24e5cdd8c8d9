/*
 * Singleton AccountException with a fixed message, one instance shared by every throw.
 */
package ru.telvolin.sso.data

object UnsupportedFixNumberException : AccountException("virtual number not supported")
