/*
 * Contract for supplying TLS pieces: an optional socket factory, a trust manager, and a
 * per-certificate trust check.
 */
package ru.telvolin.tls

import java.security.cert.X509Certificate

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

interface TLSProvider {
    fun provideSslSocketFactory(): SSLSocketFactory?
    fun provideTrustManager(): X509TrustManager?
    fun isCertificateTrusted(cert: X509Certificate): Boolean
}
