/*
 * Wraps the builder's plain and TLS socket factories in no-delay wrappers, so sockets created
 * through them have TCP_NODELAY set, and returns the same builder for chaining.
 */
package com.zentarix.network.util.extensions

import com.zentarix.network.util.socket.NoDelaySocketFactory
import com.zentarix.network.util.socket.NoDelaySslSocketFactory
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform

/**
 * The default SSL factory is built from trustManager, so overriding only trustManager keeps the
 * factory and trust manager in step.
 */
fun OkHttpClient.Builder.tcpNoDelay(
    trustManager: X509TrustManager = Platform.get().platformTrustManager(),
    sslSocketFactory: SSLSocketFactory = Platform.get().newSslSocketFactory(trustManager),
    socketFactory: SocketFactory = SocketFactory.getDefault()
): OkHttpClient.Builder {
    return socketFactory(NoDelaySocketFactory(socketFactory))
        .sslSocketFactory(NoDelaySslSocketFactory(sslSocketFactory), trustManager)
}
