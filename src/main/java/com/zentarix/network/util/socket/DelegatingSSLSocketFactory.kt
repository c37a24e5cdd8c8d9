/*
 * Forwards each socket creation to a wrapped SSLSocketFactory, casts the result to SSLSocket and
 * passes it through configureSocket, which subclasses override to adjust the socket before it is
 * returned. Cipher-suite queries go straight to the delegate unchanged.
 */
package com.zentarix.network.util.socket

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

open class DelegatingSSLSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun createSocket(): SSLSocket {
        // The socket is still unconnected here, so options set in configureSocket apply before the
        // caller connects.
        return configureSocket(delegate.createSocket() as SSLSocket)
    }

    override fun createSocket(host: String, port: Int): SSLSocket {
        // The cast throws ClassCastException if the delegate returns a socket that is not an
        // SSLSocket.
        return configureSocket(delegate.createSocket(host, port) as SSLSocket)
    }

    override fun createSocket(
        host: String,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): SSLSocket {
        return configureSocket(
            delegate.createSocket(host, port, localAddress, localPort) as SSLSocket
        )
    }

    override fun createSocket(host: InetAddress, port: Int): SSLSocket =
        configureSocket(delegate.createSocket(host, port) as SSLSocket)

    override fun createSocket(
        host: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): SSLSocket = configureSocket(
        delegate.createSocket(host, port, localAddress, localPort) as SSLSocket
    )

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    /**
     * Layers TLS over an existing socket; autoClose decides whether closing the SSL socket also
     * closes the underlying one.
     */
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): SSLSocket {
        return configureSocket(
            delegate.createSocket(socket, host, port, autoClose) as SSLSocket
        )
    }

    /**
     * Identity by default; overrides may change the socket and return the same instance.
     */
    protected open fun configureSocket(sslSocket: SSLSocket): SSLSocket = sslSocket
}
