/*
 * Builds the SDK's Apollo GraphQL client on an OkHttp client that uses mutual TLS.
 * getOkHttpClientBuilder picks a bundled client certificate and password by stand version, and
 * createBuilder turns the resulting KeyStore into key and trust managers.
 * provideKeyStoreWithTrustedCaCerts fills that KeyStore with the client certificate, Android's CA
 * store and extra CA certificates, and caches it in the object for every later client. Each
 * request then passes an interceptor that points it at the current stand host and sets auth and
 * platform headers.
 */
package ru.telvolin.cashback_sdk.providers

import android.content.Context
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.cashback_sdk.BuildConfig
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider.StandVersion

private const val OS = "os"

internal object CashbackApolloClientProvider {

    private const val TAG = "ApolloClientProvider"

    /**
     * Set on the first successful build and never cleared, so later calls return it without
     * reading their stream or password.
     */
    private var keyStoreWithTrustedCertificates: KeyStore? = null

    /**
     * standVersionGetter is read once while building TLS, and standUrlGetter is read once for the
     * server URL and again on every request, so a changed stand host applies without rebuilding
     * the client.
     */
    internal fun provideApolloClient(
        standVersionGetter: () -> StandVersion,
        standUrlGetter: () -> String,
        innerTokenRepository: InnerTokenRepository,
        context: Context
    ): ApolloClient {

        val interceptor = HttpLoggingInterceptor()
        // BODY logs full headers and bodies. It is added only when the build type name contains
        // "debug", as a network interceptor so it sees the final request.
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo?.versionName

        val okHttpClientBuilder = getOkHttpClientBuilder(context, standVersionGetter)

        if (BuildConfig.BUILD_TYPE.contains("debug"))
            okHttpClientBuilder.addNetworkInterceptor(interceptor)

        okHttpClientBuilder.addInterceptor(object : okhttp3.Interceptor {

            override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                var request = chain.request()

                // If the stand URL does not parse, the request goes out unchanged, with none of
                // the headers below.
                val url = standUrlGetter().toHttpUrlOrNull()

                url?.let {
                    // Only the host is replaced; scheme, port, path and query stay those of the
                    // original request, which come from the server URL set at build time.
                    val newUrl = request.url.newBuilder()
                        .host(url.host)
                        .build()
                    // The old Authorization header is removed first so at most one value is sent,
                    // and with no inner token the request carries none.
                    request = request.newBuilder()
                        .url(newUrl)
                        .removeHeader("Authorization")
                        .also { builder ->
                            innerTokenRepository.getInnerToken()?.let {
                                builder.addHeader("Authorization", it)
                            }
                        }
                        .addHeader(OS, CashbackAppProvider.fullPlatformName)
                        .addHeader("App-Version", "12.5.9")
                        .addHeader("Platform-Version", versionName ?: "")
                        .build()
                }

                return chain.proceed(request)
            }
        }).connectTimeout(20, TimeUnit.SECONDS)

        return ApolloClient.Builder()
            .serverUrl(standUrlGetter())
            .okHttpClient(okHttpClientBuilder.build())
            .build()
    }

    private fun getOkHttpClientBuilder(
        context: Context,
        standVersionGetter: () -> StandVersion
    ): OkHttpClient.Builder {
        // Prod and PreProd share one certificate resource and password, and only Test uses the dev
        // resource.
        val version = standVersionGetter()

        val stream: InputStream = when (version) {
            StandVersion.Prod -> context.resources.openRawResource(R.raw.freecom_app)
            StandVersion.PreProd -> context.resources.openRawResource(R.raw.freecom_app)
            StandVersion.Test -> context.resources.openRawResource(R.raw.freecom_app_dev)
        }

        val passwordSsl: CharArray = when (version) {
            StandVersion.Prod -> "<prod-keystore-password>".toCharArray()
            StandVersion.PreProd -> "<prod-keystore-password>".toCharArray()
            StandVersion.Test -> "<test-keystore-password>".toCharArray()
        }

        // use closes the resource stream once createBuilder returns or throws; the KeyStore is
        // loaded from it before that.
        return stream.use { createBuilder(context, it, passwordSsl) }
    }

    private fun createBuilder(
        context: Context,
        inputStream: InputStream,
        password: CharArray
    ): OkHttpClient.Builder {
        // The builder is returned even if TLS setup throws: the error is logged, the default
        // socket factory stays, and the connection specs and timeouts below still apply.
        return OkHttpClient.Builder().also { builder ->
            try {
                val keyStoreWithCaCerts = provideKeyStoreWithTrustedCaCerts(
                    context,
                    inputStream,
                    password
                )

                // Key managers come from the same KeyStore and password, so the client certificate
                // is offered to the server during the handshake.
                val keyManagerFactory: KeyManagerFactory =
                    KeyManagerFactory.getInstance("X509")
                keyManagerFactory.init(keyStoreWithCaCerts, password)

                val trustManagerFactory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Server chains are checked against every certificate in the merged KeyStore,
                // system and extra CAs alike.
                trustManagerFactory.init(keyStoreWithCaCerts)

                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // Any count other than one aborts the custom TLS setup through the catch below.
                if (trustManagers.size != 1) throw Exception("Trust managers array is empty")

                val origTrustManager: X509TrustManager = trustManagers[0] as X509TrustManager
                // Delegates every check to the original trust manager; server failures are logged
                // and rethrown, so the handshake still fails.
                val trustManagerInterceptor: X509TrustManager =
                    object : X509TrustManager {
                        override fun checkClientTrusted(
                            certs: Array<X509Certificate>,
                            authType: String
                        ) {
                            origTrustManager.checkClientTrusted(certs, authType)
                        }

                        override fun checkServerTrusted(
                            certs: Array<X509Certificate>,
                            authType: String
                        ) {
                            try {
                                origTrustManager.checkServerTrusted(certs, authType)
                            } catch (e: Exception) {
                                Logger.log("server is not trusted: ${e.message}")
                                throw e
                            }
                        }

                        override fun getAcceptedIssuers(): Array<X509Certificate> {
                            return origTrustManager.acceptedIssuers
                        }
                    }

                val sslContext: SSLContext = SSLContext.getInstance("TLS")

                // A null SecureRandom lets the provider choose its default source.
                sslContext.init(
                    keyManagerFactory.keyManagers,
                    arrayOf(trustManagerInterceptor),
                    null
                )
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

                builder.sslSocketFactory(sslSocketFactory, trustManagerInterceptor)
            } catch (e: Exception) {
                Log.e(TAG, "Create SslSocketFactory error: ${e.message}")
            }

            // Allows modern TLS connections and also plain http URLs.
            builder.connectionSpecs(
                listOf(
                    ConnectionSpec.MODERN_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )

            // With retries off, a failed connection is reported to the caller instead of being
            // tried again.
            builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
        }
    }

    /**
     * On first use, loads the PKCS12 client certificate from the stream, adds system CAs, then
     * extra CAs, and caches the result. If loading throws, nothing is cached and the exception
     * reaches createBuilder's catch.
     */
    internal fun provideKeyStoreWithTrustedCaCerts(
        context: Context,
        clientCertInputStream: InputStream,
        clientCertPass: CharArray
    ): KeyStore {
        return keyStoreWithTrustedCertificates ?: KeyStore.getInstance("PKCS12")
            .also { keyStore ->
                keyStore.load(clientCertInputStream, clientCertPass)
                loadSystemTrustedCaCertsTo(keyStore)
                loadCustomTrustedCaCertsTo(keyStore, getCustomTrustedCaCerts(context))
                keyStoreWithTrustedCertificates = keyStore
            }
    }

    private fun loadSystemTrustedCaCertsTo(keyStore: KeyStore) {
        // Loading AndroidCAStore with null reads the CA certificates installed on the device.
        val systemKeyStore =
            KeyStore.getInstance("AndroidCAStore")
                .apply {
                    load(null)
                }
        // copyCertsTo keeps existing aliases, so entries loaded from the client stream are never
        // replaced by system ones.
        copyCertsTo(systemKeyStore, keyStore)
    }

    private fun loadCustomTrustedCaCertsTo(
        keyStore: KeyStore,
        customTrustedCaCerts: List<X509Certificate>
    ) {
        // Aliases are subject names, so of two certificates with the same subject only the later
        // one stays.
        customTrustedCaCerts.forEach { cert ->
            keyStore.setCertificateEntry(cert.subjectX500Principal.name, cert)
        }
    }

    private fun getCustomTrustedCaCerts(context: Context): List<X509Certificate> {
        val customTrustedCaCerts = mutableListOf<X509Certificate>()

        // Any failure ends the whole loop: certificates parsed before it are kept, the rest are
        // skipped and the error is only logged.
        runCatching {
            // Bundled CA chains are used when no certificates were supplied
            val ids = CashbackAppProvider.certificates
                .ifEmpty {
                    listOf(
                        R.raw.chain_25_mts_class2_root_ca,
                        R.raw.chain_25_winca_g2,
                        R.raw.chain_26_mts_external_tls_ca,
                        R.raw.chain_26_mts_root_ca,
                        R.raw.chain_33_mts_class2_root_ca_g2,
                        R.raw.chain_33_mts_external_tls_ca_g2,
                        R.raw.chain_33_mts_winca_g3,
                        R.raw.digital_gov_ru_root_ca,
                        R.raw.digital_gov_ru_sub_ca
                    )
                }
            val certificateFactory: CertificateFactory = CertificateFactory
                .getInstance("X509")
            // One factory parses every resource, generateCertificate reads one certificate from
            // each stream, and a non-X.509 result fails the cast inside runCatching.
            ids.forEach { id ->
                BufferedInputStream(context.resources.openRawResource(id))
                    .use { certStream ->
                        val certificate: X509Certificate = certificateFactory
                            .generateCertificate(certStream) as X509Certificate
                        customTrustedCaCerts.add(certificate)
                    }
            }
        }.onFailure { error ->
            Log.e("CB_SDK", "${error.message}")
        }

        return customTrustedCaCerts
    }

    private fun copyCertsTo(
        from: KeyStore,
        to: KeyStore
    ) {
        // Each alias is copied in its own runCatching, so a failing entry is skipped silently
        // while the rest are still copied.
        from.aliases().iterator().forEach { alias ->
            val cert = from.getCertificate(alias)
            runCatching {
                if (!to.containsAlias(alias)) {
                    to.setCertificateEntry(alias, cert)
                }
            }
        }
    }

    /**
     * Logs the subject of each issuer accepted by the first trust manager of the given factory.
     */
    @Suppress("unused")
    private fun showTrustedCaCerts(trustManagerFactory: TrustManagerFactory) {
        val trustManager = trustManagerFactory.trustManagers[0]  as X509TrustManager

        val acceptedIssuers: Array<X509Certificate> =
            trustManager.acceptedIssuers

        @Suppress("KotlinConstantConditions")
        for (acceptedIssuer: X509Certificate in acceptedIssuers)
            Log.i("CB_SDK", " >> Trusted CA: ${acceptedIssuer.subjectDN}")
    }
}
