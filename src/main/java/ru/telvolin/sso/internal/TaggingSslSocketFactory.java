/*
 * Wraps an SSLSocketFactory so that each socket it creates, including layered sockets over an
 * existing connection, is tagged for TrafficStats with one fixed tag. Cipher suite queries go
 * straight to the delegate. Every createSocket overload delegates first and then tags the returned
 * socket through tagSocket.
 */
package ru.telvolin.sso.internal;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class TaggingSslSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;
    public final int trafficTag;

    public TaggingSslSocketFactory(SSLSocketFactory delegate) {
        super();
        this.delegate = delegate;
        this.trafficTag = 5460815;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Only the socket returned by the delegate is tagged here; this method does not tag the
        // socket s that was passed in.
        final Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        return this.tagSocket(socket);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Nothing is added or removed here, so the delegate alone decides which cipher suites are
        // reported.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        final Socket socket = this.delegate.createSocket();
        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port);
        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port);
        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        final Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        return this.tagSocket(socket);
    }

    public final Socket tagSocket(Socket socket) throws SocketException {
        // The thread's current tag is saved first, because TrafficStats.tagSocket applies whatever
        // tag the calling thread holds at the time of the call.
        final int oldTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(this.trafficTag);

        try {
            TrafficStats.tagSocket(socket);
        } finally {
            // The saved tag is restored even if tagging throws, so the caller's thread tag is
            // unchanged once this method returns.
            TrafficStats.setThreadStatsTag(oldTag);
        }

        return socket;
    }
}
