/*
 * Bundles a WebView SslError with its SslErrorHandler; both default to null.
 */
package com.ub.smartresident.backend.models.error

import android.net.http.SslError
import android.webkit.SslErrorHandler

data class SslErrorModel(
    val handler: SslErrorHandler? = null,
    val error: SslError? = null
)
