/*
 * Holds a WebView SSL error with its handler; both may be null.
 */
package ru.telvolin.vdome.core.backend.models.error

import android.net.http.SslError
import android.webkit.SslErrorHandler

data class SslErrorModel(val handler: SslErrorHandler? = null, val error: SslError? = null)
