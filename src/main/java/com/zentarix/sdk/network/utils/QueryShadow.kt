/*
 * Masks query parameters by name. Each listed name present in the URL is left with a single
 * "SHADOWED" value. Absent names are skipped, so no parameter is ever added.
 */
package com.zentarix.sdk.network.utils

import okhttp3.HttpUrl

private const val SHADOWED_VALUE = "SHADOWED"

fun HttpUrl.shadowQueryParam(params: List<String>): HttpUrl {
    return newBuilder().shadowQueryParam(params).build()
}

fun HttpUrl.Builder.shadowQueryParam(params: List<String>): HttpUrl.Builder {
    params
        .intersect(build().queryParameterNames)
        .forEach {
            setQueryParameter(it, SHADOWED_VALUE)
        }

    return this
}
