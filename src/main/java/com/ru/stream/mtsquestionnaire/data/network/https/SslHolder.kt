/*
 * Holds one process-wide TLS socket factory built from a given trust manager. sslSocketFactory
 * stays null until initialize has run, and each call replaces both the trust manager and the
 * factory.
 */
package com.ru.stream.mtsquestionnaire.data.network.https

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object SslHolder {
    var trustManager: X509TrustManager? = null
        private set
    var sslSocketFactory: SSLSocketFactory? = null

    private const val SSL_PROTOCOL = "TLS"

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun initialize(trustManager: X509TrustManager?) {
        this.trustManager = trustManager

        val sslContext = SSLContext.getInstance(SSL_PROTOCOL)
        // Passes no key managers, so no client certificate is offered, and null for the random
        // source, so the provider picks its own.
        sslContext.init(null, arrayOf<TrustManager?>(this.trustManager), null)
        sslSocketFactory = sslContext.socketFactory
    }

}
