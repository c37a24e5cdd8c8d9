/*
 * Returns a new Uri with the token added as an access_token query parameter.
 */
@file:JvmName("UriUtils")

package com.zentarix.sdk.network.utils

import android.net.Uri

internal fun Uri.appendToken(token: String): Uri {
    val res = buildUpon()
        .appendQueryParameter("access_token", token)
        .build()

    return res
}
