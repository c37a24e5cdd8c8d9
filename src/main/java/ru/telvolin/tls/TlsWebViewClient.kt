/*
 * A WebViewClient that, on an SSL error, extracts the server certificate and lets the page load
 * only when the sole problem is an untrusted issuer, the TLSProvider finds the certificate signed
 * by a known CA, and the certificate is currently valid. Every other outcome cancels the load and
 * passes a throwable to the optional onSslError callback.
 */
package ru.telvolin.tls

import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Do TLS checks for webview. Trust certificate if [TLSProvider.isCertificateTrusted] accepts it
 */
open class TlsWebViewClient(
    private val tlsProvider: TLSProvider,
    private val onSslError: ((Throwable) -> Unit)? = null
) : WebViewClient() {

    private fun getX509Certificate(sslError: SslError): X509Certificate? {
        // saveState stores the certificate's encoded bytes under the bundle key; when they are
        // absent, null is returned and the caller treats that as an error.
        val bundle = SslCertificate.saveState(sslError.certificate)
        val bytes = bundle.getByteArray(X_509_BUNDLE_KEY)

        return if (bytes != null) {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            certificateFactory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
        } else {
            null
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        runCatching {
            val x509Certificate = getX509Certificate(error)
                ?: throw IllegalStateException("x509Certificate is empty")

            if (isOnlyUntrustedIssuer(error) && tlsProvider.isCertificateTrusted(x509Certificate)) {
                // checkValidity throws for an expired or not-yet-valid certificate; that exception
                // lands in getOrElse, which cancels the load.
                x509Certificate.checkValidity()
                handler.proceed()
            } else {
                handleSslError(Exception("Wrong certificate sign"))
                handler.cancel()
            }
        }.getOrElse {
            handleSslError(it)
            handler.cancel()
        }
    }

    private fun isOnlyUntrustedIssuer(error: SslError): Boolean {
        // Example: an error holding only SSL_UNTRUSTED gives true; SSL_UNTRUSTED plus
        // SSL_IDMISMATCH gives false.
        return error.hasError(SslError.SSL_UNTRUSTED) &&
            !error.hasError(SslError.SSL_IDMISMATCH) &&
            !error.hasError(SslError.SSL_EXPIRED) &&
            !error.hasError(SslError.SSL_NOTYETVALID) &&
            !error.hasError(SslError.SSL_DATE_INVALID) &&
            !error.hasError(SslError.SSL_INVALID)
    }

    private fun handleSslError(t: Throwable) {
        onSslError?.invoke(t)
    }

    companion object {
        private const val X_509_BUNDLE_KEY = "x509-certificate"
    }
}
