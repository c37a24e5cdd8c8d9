/*
 * Builds the OkHttp client and swaps in a TLS socket factory backed by the caller's trust manager
 * only when one was registered. Otherwise the client keeps OkHttp's default platform trust.
 */
package ru.dortavo.mtsquestionnaire.di

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal class OkHttpClientFactory : BaseFactory<OkHttpClient>() {

    private val SSL_PROTOCOL = "TLS"

    override fun create(di: ServiceLocator): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()

        // The trust manager is optional: resolving it fails when none was registered
        val trustManager = try {
            di.resolve(X509TrustManager::class)
        } catch (ignored: Throwable) {
            null
        }

        if (trustManager != null) {
            okHttpClientBuilder.sslSocketFactory(
                getSslSocketFactory(trustManager),
                trustManager
            )
        }

        return okHttpClientBuilder.build()
    }

    fun getSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val context = SSLContext.getInstance(SSL_PROTOCOL)
        // Null key managers means no client certificate is offered, and null randomness lets the
        // platform choose its default source. The given manager alone decides which server
        // certificates are accepted.
        context.init(null, arrayOf(trustManager), null)
        return context.socketFactory
    }
}
