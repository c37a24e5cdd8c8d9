@file:JvmName("NetworkCallUtils")

package com.zentarix.sdk.network.utils

import com.zentarix.sdk.network.networkcall.NetworkCall
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Checks network call wether it's a refresh token request or not
 */
@Throws(IOException::class)
fun isRefreshTokenRequest(call: NetworkCall<*>): Boolean {
    // The path is checked first, so bodies of other requests are never serialized.
    if (!isAccessTokenRequest(call)) {
        return false
    }

    val buffer = Buffer()
    val out = ByteArrayOutputStream()
    // A request without a body leaves the buffer empty, which yields false below.
    call.request().body?.writeTo(buffer)
    buffer.writeTo(out)
    val query = String(out.toByteArray())

    // A refresh grant has refresh_token and no password field in its body.
    return query.contains("refresh_token") && !query.contains("password")
}

/**
 * Checks network call wether it's an access token request or not
 */
fun isAccessTokenRequest(call: NetworkCall<*>): Boolean {
    // This is a substring match, so any path containing this segment counts.
    return call.request().url.path().contains("/auth/oauth/token")
}
