/*
 * Bundles the given OkHttpClient with the shared CoroutineDispatchers instance, which is read from
 * the global instance rather than passed in.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class NetworkClientFactory {

    @NonNull public final OkHttpClient httpClient;
    @NonNull public final CoroutineDispatchers dispatcher;

    public NetworkClientFactory(@NonNull OkHttpClient cl) {
        CoroutineDispatchers dispatchers = CoroutineDispatchers.instance;
        this.httpClient = cl;
        this.dispatcher = dispatchers;
    }
}
