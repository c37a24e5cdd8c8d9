/*
 * Builds the SDK's OkHttp client. It loads a keystore raw resource chosen by the stand version,
 * then uses it for both client keys and trust anchors in a TLS socket factory. It then adds
 * timeouts and four application interceptors, which run in the order added: common headers, the
 * Authorization token, response code remapping, and host rewriting to the current stand. Body
 * logging is added as a network interceptor in debug builds only. Any failure in the TLS setup is
 * logged and swallowed, so the client falls back to default TLS.
 */
package ru.telvolin.cashback_sdk.network

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.InputStream
import java.net.URI
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.cashback_sdk.BuildConfig
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackApolloClientProvider
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider.StandVersion
import ru.telvolin.cashback_sdk.utils.Network

internal open class BaseHttpClientFactory(private val innerTokenRepository: InnerTokenRepository) {

    private val tag = "BaseHttpClientFactory"

    /**
     * Keystore and password come from a single stand version read, and Prod and PreProd share
     * both. The stream is closed by use once createBuilder has loaded it.
     */
    fun getOkHttpClient(
        context: Context,
        standVersionGetter: () -> StandVersion,
        standUrlGetter : () -> String
    ): OkHttpClient {

        val standVersion = standVersionGetter.invoke()

        val inputStream = when (standVersion) {
            StandVersion.Prod -> context.resources.openRawResource(R.raw.freecom_app)
            StandVersion.PreProd -> context.resources.openRawResource(R.raw.freecom_app)
            StandVersion.Test -> context.resources.openRawResource(R.raw.freecom_app_dev)
        }

        val password = when (standVersion) {
            StandVersion.Prod -> "KEYSTORE_PASSWORD_PROD".toCharArray()
            StandVersion.PreProd -> "KEYSTORE_PASSWORD_PROD".toCharArray()
            StandVersion.Test -> "KEYSTORE_PASSWORD_TEST".toCharArray()
        }

        return inputStream.use { createBuilder(context, it, password, standUrlGetter) }.build()
    }

    protected open fun createBuilder(context: Context, inputStream : InputStream, password : CharArray, @Named("StandUrl") standUrlGetter: () -> String) : OkHttpClient.Builder {

        val builder = OkHttpClient.Builder()

        try {
            // One keystore and password serve both as client key material and as the trust store
            // below.
            val keyStore = CashbackApolloClientProvider.provideKeyStoreWithTrustedCaCerts(context, inputStream, password)

            val keyManagerFactory = KeyManagerFactory.getInstance("X509")
            keyManagerFactory.init(keyStore, password)

            var trustManagerFactory : TrustManagerFactory? = null

            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory!!.init(keyStore)
            val ar = trustManagerFactory.trustManagers

            // Exactly one trust manager is required. Any other count throws, and the catch below
            // turns that into a log line and a client without the custom socket factory.
            if (ar.size != 1) {
                throw Exception("Trust managers array is empty")
            }

            val origTrustManager = ar[0] as X509TrustManager

            // Delegates every decision to the keystore-backed manager and only adds logging of why
            // a server chain was rejected before rethrowing.
            val wrappedTrustManagers = arrayOf<X509TrustManager>(object: X509TrustManager {
                override fun checkClientTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                    origTrustManager.checkClientTrusted(chain, authType)
                }

                override fun checkServerTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                    try {
                        origTrustManager.checkServerTrusted(chain, authType)
                    } catch (e: Exception) {
                        e.message?.let { Logger.log(it) }
                        throw e
                    }
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return origTrustManager.acceptedIssuers
                }

            })

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(keyManagerFactory.keyManagers, wrappedTrustManagers, null)
            val sslSocketFactory: SSLSocketFactory  = sslContext.socketFactory
            // OkHttp is given the same trust manager the SSL context was initialised with.
            builder.sslSocketFactory(sslSocketFactory, wrappedTrustManagers[0])

        } catch (e: Exception) {
            // Catches every TLS setup failure, such as a wrong password or an unreadable keystore,
            // so building still succeeds.
            e.message?.let { Logger.log(it) }
            Log.e(tag, "Create SslSocketFactory error: ${e.message}")
        }

        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))

        // Each phase gets 20 seconds, and failed connections are not retried, so a dropped
        // connection reaches the caller as an error.
        builder.connectTimeout( 20, TimeUnit.SECONDS)
        .readTimeout( 20, TimeUnit.SECONDS)
        .writeTimeout( 20, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")
        // Read once per builder and captured by the header interceptor; a null value gives an
        // empty Platform-Version header.
        val versionName : String? = context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName

        // As a network interceptor, it logs requests after every application interceptor has
        // changed them, with Authorization redacted.
        if (BuildConfig.BUILD_TYPE.contains("debug")) {
            builder.addNetworkInterceptor(loggingInterceptor)
        }

        builder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {

                val requestBuilder = chain.request().newBuilder()

                // addHeader appends, so a request that already carries one of these headers sends
                // both values.
                val request = requestBuilder
                    .addHeader("OS", CashbackAppProvider.fullPlatformName)
                    .addHeader("App-Version", "12.5.9")
                    .addHeader("Platform-Version", versionName ?: "")
                    .addHeader("Connection", "close")
                    .addHeader("User-Agent", CashbackAppProvider.fullPlatformName + "\\" + Build.VERSION.RELEASE + "\\" + Build.MODEL + "\\" + Build.MANUFACTURER)
                    .build()
                return chain.proceed(request)
            }
        })

        // replaces any Authorization header with the current inner token
        builder.addInterceptor(object : Interceptor {
            // The token is read on every request, so a refreshed token applies to the next call.
            // With no token, the request goes out without Authorization.
            override fun intercept(chain: Interceptor.Chain): Response {
                var requestBuilder = chain.request().newBuilder().removeHeader("Authorization")

                innerTokenRepository.getInnerToken()?.let {
                    requestBuilder = requestBuilder.addHeader("Authorization", it)
                }

                return chain.proceed(requestBuilder.build())
            }
        })

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()

                var response : Response = chain.proceed(originalRequest)

                // Only requests tagged with a Network.PortMapping are remapped. For example, if
                // the mapping sends 500 to 200, a 500 reply reaches earlier interceptors and the
                // caller as 200. Unmapped codes pass through.
                val mapping = originalRequest.mTag<Network.PortMapping>()?.mapping

                if (mapping != null) {

                    val newCode = mapping.get(response.code)

                    if (newCode != null) {
                        response = response.newBuilder().code(newCode).build()
                    }
                }

                return response
            }
        })

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()

                // The stand URL is read per request, so switching stands needs no new client. Only
                // the host is replaced, while scheme, port and path stay. A stand URL with no host
                // part makes the !! below throw.
                val stand = standUrlGetter.invoke()

                val uri = URI(stand)

                val uriHost = uri.host

                val urlBuilder = originalRequest.url.newBuilder()
                val connectionLink = urlBuilder.host(uriHost!!).build()

                return chain.proceed(originalRequest.newBuilder().url(connectionLink).build())
            }
        })

        return builder
    }
}

/**
 * Returns the request's tag stored under class T, or null when none was attached.
 */
private inline fun <reified T> Request.mTag(): T? {
    return tag(T::class.java)
}
