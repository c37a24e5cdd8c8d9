/*
 * Encrypts text and decrypts it; decrypt may yield null.
 */
package ru.telvolin.sso.data

interface SSOCipher {

    fun encrypt(text: String): String

    fun decrypt(cipherText: String): String?
}
