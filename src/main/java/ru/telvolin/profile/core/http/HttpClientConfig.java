/*
 * Value object with two fixed timeouts of 10000 each, in units the code does not state; equals,
 * hashCode and toString all use both fields, so any two instances are equal and print as
 * HttpClientConfig(connectTimeout=10000, readTimeout=10000).
 */
package ru.telvolin.profile.core.http;

public final class HttpClientConfig {

    private final int connectTimeout = 10000;
    private final int readTimeout = 10000;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HttpClientConfig)) return false;
        HttpClientConfig that = (HttpClientConfig) other;
        if (connectTimeout != that.connectTimeout) return false;
        if (readTimeout != that.readTimeout) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(connectTimeout);
        result = 31 * result + Integer.hashCode(readTimeout);
        return result;
    }

    @Override
    public String toString() {
        return "HttpClientConfig(connectTimeout=" + connectTimeout + ", readTimeout=" + readTimeout + ")";
    }
}
