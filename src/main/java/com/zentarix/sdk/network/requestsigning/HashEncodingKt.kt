/*
 * Hash helpers for request signing: SHA-1 and HMAC-SHA1 over the UTF-8 bytes of a string, with
 * results as lowercase hex.
 */
@file:JvmName("HashEncodingKt")

package com.zentarix.sdk.network.requestsigning

import java.security.MessageDigest

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun ByteArray.toHexString() : String = joinToString("") {
    // Two hex digits per byte, zero-padded, so a 20-byte SHA-1 digest becomes 40 characters.
    String.format("%02x", it)
}

fun Int.toHexString() : String {
    val bytes = ByteArray(4)
    // big-endian byte order
    for (i in bytes.indices) {
        // Example: 255 gives bytes 00 00 00 ff, so the result is "000000ff".
        bytes[i] = ((this shr ((3 - i) * 8)) and 0xff).toByte()
    }
    return bytes.toHexString()
}

private fun String.stringToByteArray() = toByteArray(charset = Charsets.UTF_8)

/**
 * Both key and data are UTF-8 encoded, and the hex result is 40 characters.
 */
fun hmacSha1(data: String, key: String): String = Mac.getInstance("HmacSHA1").run {
    init(SecretKeySpec(key.stringToByteArray(), "HmacSHA1"))
    doFinal(data.stringToByteArray())
}.toHexString()

fun sha1(data: String) : String = MessageDigest.getInstance("SHA-1").run {
    val bytes = data.stringToByteArray()
    update(bytes, 0, bytes.size)
    digest()
}.toHexString()
