/*
 * Holds one OkHttpClient and rejects null at construction through the getClass call.
 */
package ru.telvolin.sso.internal;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public final OkHttpClient httpClient;

    public HttpClientHolder(OkHttpClient httpClient) {
        httpClient.getClass();
        this.httpClient = httpClient;
    }
}
