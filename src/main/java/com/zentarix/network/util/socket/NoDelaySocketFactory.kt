/*
 * Sets TCP_NODELAY on each socket from the delegate, so small writes are sent without Nagle
 * buffering.
 */
package com.zentarix.network.util.socket

import java.net.Socket
import javax.net.SocketFactory

class NoDelaySocketFactory(delegate: SocketFactory) : DelegatingSocketFactory(delegate) {

    override fun configureSocket(socket: Socket): Socket = socket.apply { tcpNoDelay = true }
}
