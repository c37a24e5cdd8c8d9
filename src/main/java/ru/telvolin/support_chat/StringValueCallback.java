/*
 * Turns a WebView ValueCallback into a coroutine resume: the delivered string resumes the
 * suspended CancellableContinuationImpl.
 */
package ru.telvolin.support_chat;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class StringValueCallback implements ValueCallback<String> {
    public final CancellableContinuationImpl continuation;

    public StringValueCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onReceiveValue(String str) {
        // No cancellation handler is passed; the delivered string, which may be null, becomes the
        // continuation's result.
        this.continuation.resume(str, (Function1) null);
    }
}
