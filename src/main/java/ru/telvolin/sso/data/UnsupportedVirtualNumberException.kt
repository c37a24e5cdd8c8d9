/*
 * Singleton AccountException with a fixed message for virtual numbers.
 */
package ru.telvolin.sso.data

object UnsupportedVirtualNumberException : AccountException("virtual number not supported")
