/*
 * Bundles an OkHttpClient, a kotlinx Json instance and the shared coroutine dispatchers, and lists
 * the HTTP status codes counted as success.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class SsoHttpClient {

    @NonNull public final OkHttpClient httpClient;
    @NonNull public final Json json;
    @NonNull public final CoroutineDispatchers dispatcher;

    public SsoHttpClient(@NonNull OkHttpClient cl, @NonNull Json json) {
        // The dispatchers come from the shared CoroutineDispatchers instance, not from the caller.
        CoroutineDispatchers dispatchers = CoroutineDispatchers.instance;
        this.httpClient = cl;
        this.json = json;
        this.dispatcher = dispatchers;
    }

    /**
     * Only these two codes are listed, so any other 2xx code is not in the list.
     */
    @NonNull
    public static final List<Integer> SUCCESS_CODES =
        CollectionsKt.listOf(
            HttpURLConnection.HTTP_CREATED, // 201
            HttpURLConnection.HTTP_OK //200
        );
}
