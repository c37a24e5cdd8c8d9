/*
 * Builds OkHttp clients that add WebInterceptor and bypass any system proxy. safeClient leaves
 * certificate checks to the platform. unsafeClient puts mtsAwareTrustManager into an SSL context,
 * so a server chain must first pass the platform default trust manager and then include a
 * certificate whose subject alternative names contain one of trustedDnsParts. Each read of either
 * property builds a new client.
 */
package ru.telvolin.push.di

import java.io.File
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient

import ru.telvolin.push.data.network.callback.WebInterceptor

internal object OkHttpFactory {

    /**
     * Substrings matched against each textual subject alternative name; one match in any
     * certificate of the chain is enough.
     */
    private val trustedDnsParts = listOf(
        "mts",
        "heroku"
    )

    private val appCache = Cache(File("cacheDir", "okhttp_cache"), 10 * 1024 * 1024)

    /**
     * Platform trust manager for the default algorithm with a null key store, which means the
     * system CA set; it is built on first use and shared by every later check.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val bootstrapClient = OkHttpClient.Builder()
        .cache(appCache)
        .proxy(Proxy.NO_PROXY)
        .build()

    /**
     * Client with default certificate and hostname validation
     */
    val safeClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .addInterceptor(WebInterceptor())
            .proxy(Proxy.NO_PROXY)
            .build()

    /**
     * Client that trusts certificates accepted by [mtsAwareTrustManager] with default hostname verification
     */
    val unsafeClient: OkHttpClient
        get() {
            // The same instance goes to the SSL context and, through the cast below, to OkHttp, so
            // both use its checks.
            val trustManagers = arrayOf<TrustManager>(mtsAwareTrustManager)

            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                .addInterceptor(WebInterceptor())
                .proxy(Proxy.NO_PROXY)

            return builder.build()
        }

    @Suppress("CustomX509TrustManager")
    val mtsAwareTrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // Do nothing
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // A null or empty chain is rejected before the platform check runs.
            chain?.isEmpty()?.let {
                if (it) {
                    throw CertificateException()
                }
            } ?: throw CertificateException()

            // Throws if the platform rejects the chain, so the scan below can only narrow what the
            // platform already accepts.
            defaultTrustManager.checkServerTrusted(chain, authType)

            var isTrusted = false

            for (cert in chain) {
                if (isTrusted) break
                var isRootCertificateCandidate = false

                // Certificates without subject alternative names are skipped.
                val san = cert.subjectAlternativeNames ?: continue

                // Each entry is a list of a type code and a value; flattening yields both, and the
                // String cast below drops the integer codes.
                for (name in san.asSequence().flatMap { (it as List<*>).asSequence() }) {
                    val dns = name as? String ?: continue

                    // The flag is overwritten for every name, so the break right after a match is
                    // what keeps it true.
                    isRootCertificateCandidate = trustedDnsParts.any { part ->
                        dns.contains(part)
                    }

                    if (isRootCertificateCandidate) break
                }

                if (!isRootCertificateCandidate) continue

                isTrusted = true
            }

            if (!isTrusted) {
                throw CertificateException()
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            // Accepted issuers come from the platform trust manager.
            return defaultTrustManager.acceptedIssuers
        }
    }
}
