/*
 * TLS variant of the no-delay wrapper: each SSLSocket from the delegate gets TCP_NODELAY before it
 * is returned.
 */
package com.zentarix.network.util.socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class NoDelaySslSocketFactory(delegate: SSLSocketFactory) : DelegatingSSLSocketFactory(delegate) {

    override fun configureSocket(sslSocket: SSLSocket): SSLSocket =
        sslSocket.apply { tcpNoDelay = true }
}
