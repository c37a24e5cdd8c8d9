/*
 * Each createSocket overload forwards to the wrapped SocketFactory and routes the new socket
 * through configureSocket before returning it, so a subclass only overrides that one hook to
 * change every socket.
 */
package com.zentarix.network.util.socket

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

open class DelegatingSocketFactory(private val delegate: SocketFactory) : SocketFactory() {

    /**
     * Returned unconnected, so settings from configureSocket take effect before the caller
     * connects.
     */
    override fun createSocket(): Socket = configureSocket(delegate.createSocket())

    override fun createSocket(host: String, port: Int): Socket =
        configureSocket(delegate.createSocket(host, port))

    override fun createSocket(
        host: String,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = configureSocket(delegate.createSocket(host, port, localAddress, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        configureSocket(delegate.createSocket(host, port))

    override fun createSocket(
        host: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = configureSocket(delegate.createSocket(host, port, localAddress, localPort))

    /**
     * Identity hook that subclasses override to set socket options.
     */
    protected open fun configureSocket(socket: Socket): Socket = socket
}
