package com.zentarix.sdk.network.utils

import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer

/**
 * Get raw body to string
 */
fun RequestBody.string(): String {
    // Serializes the whole body into a fresh buffer and decodes it as UTF-8.
    return Buffer()
        .also {
            writeTo(it)
        }
        .readUtf8()
}

/**
 * Add a single query param to url
 */
fun HttpUrl.withParamAdded(name: String, value: String): HttpUrl {
    // Appends rather than replaces, so an existing parameter with this name is repeated; the value
    // gets percent-encoded.
    return newBuilder()
        .addQueryParameter(name, value)
        .build()
}

/**
 * Add a single encoded query param to url
 */
fun HttpUrl.withEncodedParamAdded(name: String, value: String): HttpUrl {
    // The value is taken as already encoded.
    return newBuilder()
        .addEncodedQueryParameter(name, value)
        .build()
}

/**
 * Get [HttpUrl] file path
 */
fun HttpUrl.path(): String = pathSegments.joinToString(separator = "/", prefix = "/")
