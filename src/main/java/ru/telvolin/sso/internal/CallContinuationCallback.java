/*
 * Bridges OkHttp's asynchronous Callback to a coroutine continuation. A response resumes it with
 * the Response, and an I/O failure resumes it with that exception as a failed Result.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import java.io.IOException;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuationCallback implements Callback {
    public final CancellableContinuationImpl continuation;

    public CallContinuationCallback(@NonNull CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException exception) {
        // A failure that arrives after the continuation was cancelled is dropped instead of
        // resumed.
        if (!this.continuation.isCancelled()) {
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        this.continuation.resumeWith(response);
    }
}
