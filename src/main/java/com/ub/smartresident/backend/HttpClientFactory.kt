/*
 * Builds OkHttp clients for the backend and offers a builder extension that installs a TLS 1.2
 * socket factory. Every client adds the REST or auth header interceptor. The REST and auth clients
 * add the GrayLog interceptor after it, and both REST clients get the given authenticator. The
 * file client leaves out the GrayLog interceptor and raises the read timeout to 60 seconds.
 */
package com.ub.smartresident.backend

import com.ub.smartresident.backend.interceptors.GrayLogInterceptor
import com.ub.smartresident.repositories.LocalDataRepository
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import ru.telvolin.vdome.core.backend.interceptors.AuthApiHeaderInterceptor
import ru.telvolin.vdome.core.backend.interceptors.RestApiHeaderInterceptor

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * Initialising the factory with a null KeyStore selects the system's default trust anchors, and
 * the first X509TrustManager from it backs a TLSv1.2 SSLContext, so server certificates are
 * checked against that default store. first() throws NoSuchElementException if no X509TrustManager
 * is returned.
 */
fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(null as KeyStore?)
    }
    val defaultTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

    val socketFactory = SSLContext.getInstance("TLSv1.2").apply {
        val trustManagers = arrayOf<TrustManager>(defaultTrustManager)
        init(null, trustManagers, SecureRandom())
    }.socketFactory

    sslSocketFactory(socketFactory, defaultTrustManager)
    return this
}

/**
 * OkHttp clients of the app's servers. REST clients send the user's token and renew it through
 * the authenticator on 401; the auth gateway client sends only the device headers.
 */
object HttpClientFactory {

    /**
     * Interceptors run in the order added, so the header interceptor runs before
     * GrayLogInterceptor.
     */
    fun restApiOkHttpClient(localRepository: LocalDataRepository, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localRepository))
            .addInterceptor(GrayLogInterceptor(localRepository))
            .authenticator(authenticator)
            .build()

    fun authApiOkHttpClient(localRepository: LocalDataRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AuthApiHeaderInterceptor(localRepository))
            .addInterceptor(GrayLogInterceptor(localRepository))
            .build()

    /**
     * Files are larger than REST answers, so reads may take longer.
     */
    fun fileRestApiOkHttpClient(localRepository: LocalDataRepository, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(RestApiHeaderInterceptor(localRepository))
            .authenticator(authenticator)
            .readTimeout(FILE_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    /**
     * Read timeout of the file client in seconds; the other clients keep OkHttp's default read
     * timeout.
     */
    private const val FILE_READ_TIMEOUT_SECONDS = 60L
}
