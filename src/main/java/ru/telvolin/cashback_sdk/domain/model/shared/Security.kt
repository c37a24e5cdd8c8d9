/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and exchanges the
 * ciphertext as standard Base64 text. Both public functions turn the key string into a 16-byte
 * array through getBytes and pass that same array as both key and IV. A value therefore only
 * decrypts with the identical key string.
 */
package ru.telvolin.cashback_sdk.domain.model.shared

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val AES = "AES"
private const val PKCS5 = "AES/CBC/PKCS5Padding"

/**
 * A null receiver returns null without touching the cipher. PKCS5 pads to whole 16-byte blocks, so
 * 5 bytes of text give 16 cipher bytes and 24 Base64 characters.
 */
internal fun String?.encrypt(key: String): String? {
    val test = this?.encodeToByteArray()
    val secretKey = getBytes(key)

    return test?.let { encrypt(it, secretKey, secretKey).encodeBase64ToString() }
}

internal fun String.decrypt(key: String): String {
    // Malformed Base64 throws IllegalArgumentException here, and doFinal throws when the padding
    // does not check out, which is the usual result of a different key.
    val test = decodeBase64ToByteArray()
    val secretKey = getBytes(key)
    return decrypt(test, secretKey, secretKey).decodeToString()
}

// Pads or truncates the UTF-8 bytes of the value to a 16-byte array
private fun getBytes(value: String): ByteArray {
    val byteArray = ByteArray(16)
    val bytes = value.encodeToByteArray()
    // A 5-byte key leaves 11 trailing zero bytes, and a 20-byte key loses its last 4 bytes, so
    // keys differing only past byte 16 act the same.
    System.arraycopy(bytes, 0, byteArray, 0, bytes.size.coerceAtMost(16))
    return byteArray
}

private fun encrypt(
    valueArrayByte: ByteArray,
    keyArrayByte: ByteArray,
    ivArrayByte: ByteArray
): ByteArray {
    val secretKey = SecretKeySpec(keyArrayByte, AES)
    val instance = Cipher.getInstance(PKCS5)
    instance.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ivArrayByte))

    return instance.doFinal(valueArrayByte)
}

private fun decrypt(
    valueArrayByte: ByteArray,
    keyArrayByte: ByteArray,
    ivArrayByte: ByteArray,
): ByteArray {
    val secretKey = SecretKeySpec(keyArrayByte, AES)
    val instance = Cipher.getInstance(PKCS5)
    instance.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivArrayByte))
    return instance.doFinal(valueArrayByte)
}

private fun ByteArray.encodeBase64ToString(): String = java.util.Base64.getEncoder().encodeToString(this)

private fun String.decodeBase64ToByteArray(): ByteArray = java.util.Base64.getDecoder().decode(this)
