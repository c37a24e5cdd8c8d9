// Stand-in for the sign-in SDK's missing internal AesCbcCipherProvider.
package ru.telvolin.sso.internal

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class AesCbcCipherProvider(private val keyHolder: CbcKeyStoreManager) : CipherFactory {
    override fun createDecryptCipher(iv: ByteArray): Cipher =
        Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.DECRYPT_MODE, keyHolder.getOrCreateSecretKey(), IvParameterSpec(iv)) }

    override fun createEncryptCipher(): Cipher =
        Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, keyHolder.getOrCreateSecretKey()) }

    override fun recreateKey() = keyHolder.deleteSecretKey()
}
