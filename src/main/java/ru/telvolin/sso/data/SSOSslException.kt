/*
 * Message-less exception wrapping an android.net.http.SslError.
 */
package ru.telvolin.sso.data

import android.net.http.SslError

class SSOSslException(val e: SslError) : Exception()
