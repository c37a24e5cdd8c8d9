/*
 * Loads the CA certificates from raw resources once at construction, then on first use builds a
 * PinnedTrustManager that pairs the system default trust manager with one backed by an in-memory
 * key store of those CAs. The SSL context is initialised with that combined manager, and its
 * socket factory is returned only when certificate resources were given. isCertificateTrusted
 * separately checks whether a certificate was signed by any loaded CA.
 */
package ru.telvolin.tls

import android.content.Context
import android.util.Log

import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Provide:
 * - trusted certificates,
 * - ssl socket factory,
 * - trust manager that combines default system trust manager and custom trust manager.
 */
class TLSProviderImpl(
    private val context: Context,
    private val trustedCertificates: List<Int>,
    private val host: String
) : TLSProvider {

    // Load certificates only one time
    private val trustedCaCerts: List<X509Certificate> = provideCertificates()

    /**
     * Lazy, so the context is only created when a socket factory is first requested; creating it
     * forces x509TrustManager through provideTrustManager.
     */
    private val sslContext by lazy { createSslContext() }
    private val x509TrustManager by lazy { createTargetTrustManager() }

    override fun provideSslSocketFactory(): SSLSocketFactory? {
        // If don't have certificates -- default behaviour
        if (trustedCertificates.isEmpty()) {
            // Null tells callers to keep their default socket factory; provideTrustManager still
            // returns a combined manager, whose custom part is then null.
            return null
        }
        return sslContext.socketFactory
    }

    override fun provideTrustManager(): X509TrustManager {
        return x509TrustManager
    }

    override fun isCertificateTrusted(cert: X509Certificate): Boolean {
        if (trustedCaCerts.isEmpty()) {
            return false
        }
        // Iterate CA certificates and find verified
        trustedCaCerts.forEach {
            kotlin.runCatching {
                // verify throws when the signature does not match this CA's key; the non-local
                // return exits with true at the first CA that verifies, so later CAs are not
                // tried.
                cert.verify(it.publicKey)
                // Found one verified certificate - trusted
                return true
            }.onFailure {
                Log.e("TLSProvider", "error on check certificate", it)
            }
        }
        return false
    }

    private fun provideCertificates(): List<X509Certificate> {
        val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
        // Each resource id yields one certificate, in list order. A missing or unparsable resource
        // throws from the constructor because trustedCaCerts is initialised eagerly.
        return trustedCertificates.map { certRes ->
            BufferedInputStream(context.resources.openRawResource(certRes)).use { bs ->
                cf.generateCertificate(bs) as X509Certificate
            }
        }
    }

    private fun createKeyStore(caCerts: List<X509Certificate>?): KeyStore {
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // load(null) creates an empty store, which is required before entries can be added.
        keyStore.load(null)
        caCerts?.forEach { caCert ->
            keyStore.setCertificateEntry(caCert.issuerX500Principal.name, caCert)
        }
        return keyStore
    }

    private fun createTrustManagerFactory(keyStore: KeyStore?): TrustManagerFactory {
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)
        return tmf
    }

    private fun createCustomTrustManager(caCerts: List<X509Certificate>): X509TrustManager? {
        if (caCerts.isEmpty()) {
            return null
        }
        val keyStore = createKeyStore(caCerts)
        val trustManagerFactory = createTrustManagerFactory(keyStore)
        // Only the factory's first manager is used, and it is cast to X509TrustManager.
        return trustManagerFactory.trustManagers[0] as X509TrustManager
    }

    private fun createDefaultTrustManager(): X509TrustManager {
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        // A null key store makes the factory use the system's default trust anchors.
        tmf.init(null as KeyStore?)
        return tmf.trustManagers[0] as X509TrustManager
    }

    private fun createSslContext(): SSLContext {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(provideTrustManager()), null)
        return sslContext
    }

    private fun createTargetTrustManager(): X509TrustManager {
        val customTrustManager = createCustomTrustManager(trustedCaCerts)
        val defaultTrustManager = createDefaultTrustManager()
        return combineTrustManagers(defaultTrustManager, customTrustManager)
    }

    private fun combineTrustManagers(defaultTrustManager: X509TrustManager, customTrustManager: X509TrustManager?):
        X509TrustManager {
        return PinnedTrustManager(
            defaultTrustManager,
            customTrustManager,
            host
        )
    }
}
