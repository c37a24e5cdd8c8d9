/*
 * Names digest algorithms; toString yields the token written after "algorithm=".
 */
package ru.telvolin.callibry.signal.sip.message.headers

internal enum class AuthAlgorithm(private val value: String) {
    MD5("MD5");

    override fun toString(): String = value
}
