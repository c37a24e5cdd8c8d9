/*
 * Wraps a SocketFactory so that every socket it creates is tagged for Android TrafficStats with
 * one fixed tag, letting that traffic be counted apart. Each createSocket overload forwards its
 * arguments unchanged to the delegate, then passes the new socket through tagSocket and returns
 * it.
 */
package ru.telvolin.sso.internal;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public final class TaggingSocketFactory extends SocketFactory {

    public final SocketFactory delegate;
    public final int trafficTag;

    public TaggingSocketFactory(SocketFactory delegate) {
        super();
        this.delegate = delegate;
        this.trafficTag = 5460815;
    }

    @Override
    public final Socket createSocket() throws IOException {
        final Socket socket = this.delegate.createSocket();
        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port);

        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port, localHost, localPort);

        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket socket = this.delegate.createSocket(host, port);

        return this.tagSocket(socket);
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        final Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);

        return this.tagSocket(socket);
    }

    public final Socket tagSocket(Socket socket) throws SocketException {
        // TrafficStats.tagSocket applies whatever tag the calling thread currently holds, so the
        // tag is set on the thread only for the duration of this call.
        final int oldTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(this.trafficTag);

        try {
            TrafficStats.tagSocket(socket);
        } finally {
            // The tag is restored in finally, so the thread's own tag survives even when tagging
            // throws.
            TrafficStats.setThreadStatsTag(oldTag);
        }

        return socket;
    }
}
