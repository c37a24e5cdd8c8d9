/*
 * Random token, branch, contact-domain and MD5 digest helpers used to build SIP identities and
 * authentication values.
 */
@file:JvmName("UtilsKt")

package ru.telvolin.callibry

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Each pass appends one digit in the given radix. For example, Math.random()*32 = 17.4 truncates
 * to 17, which is written as "h". base must lie in 2..36, or toString throws.
 */
internal fun generateRandomToken(size: Int, base: Int = 32): String {
    var res = ""
    for (i in 0..size) {
        res += (Math.random() * base).toInt().toString(base);
    }
    return res
}

internal fun generateBranch(): String = Constants.BRANCH_PREFIX + generateRandomToken(5)

internal fun generateContactDomain(): String {
    return "${generateRandomToken(12)}.invalid"
}

@Throws(NoSuchAlgorithmException::class)
internal fun md5(secret: String): String = MessageDigest.getInstance("MD5")
    .digest(secret.toByteArray())
    .toHex()

/**
 * Digest response with the method fixed to REGISTER: md5(md5(user:realm:password) + ":" + nonce +
 * ":" + md5(REGISTER:uri)), with each hash taken over the UTF-8 bytes of its string.
 */
@Throws(NoSuchAlgorithmException::class)
internal fun sipGenerateAuthSecret(
    username: String,
    password: String,
    realm: String,
    uri: String,
    nonce: String
): String {
    return md5(
        md5("${username}:${realm}:${password}")
                + ":" + nonce + ":" + md5("REGISTER:$uri")
    )
}
