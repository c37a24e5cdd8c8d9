/*
 * Kotlin suspend-style contract: fetchAccount takes a token and a continuation and returns either
 * a result or the coroutine suspension marker.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface SuspendAccountFetcher {

    @Nullable
    public Object fetchAccount(
            @NonNull String token,
            @NonNull Continuation continuation
    );
}
