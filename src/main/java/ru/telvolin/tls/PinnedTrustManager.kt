/*
 * Acts as one X509TrustManager that first asks the platform default manager and, only when that
 * throws CertificateException, retries with the optional custom manager. Server checks go through
 * X509TrustManagerExtensions, so the host name given at construction takes part in the check.
 * Accepted issuers are the union of both managers.
 */
package ru.telvolin.tls

import android.net.http.X509TrustManagerExtensions

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

/**
 * Combine two trust managers. First -- default OS library.
 * If default can't check certificate and [customTrustManager] isn't empty,
 * so try to validate via custom trust manager
 */
class PinnedTrustManager(
    private val defaultTrustManager: X509TrustManager,
    private val customTrustManager: X509TrustManager?,
    private val serverHostName: String
) : X509TrustManager {

    private val defaultTrustManagerExt = X509TrustManagerExtensions(defaultTrustManager)
    private val customTrustManagerExt = customTrustManager?.let { X509TrustManagerExtensions(customTrustManager) }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            // checkClientTrusted returns Unit, so the elvis rethrows the original exception only
            // when there is no custom manager; if the custom check fails, its own exception
            // propagates instead.
            customTrustManager?.checkClientTrusted(chain, authType)
                ?: throw e
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManagerExt.checkServerTrusted(chain, authType, serverHostName)
        } catch (e: CertificateException) {
            // Throw origin exception
            customTrustManagerExt?.checkServerTrusted(chain, authType, serverHostName) ?: throw e
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return mutableListOf<X509Certificate>().apply {
            addAll(defaultTrustManager.acceptedIssuers)
            customTrustManager?.let { addAll(it.acceptedIssuers) }
        }.toTypedArray()
    }
}
