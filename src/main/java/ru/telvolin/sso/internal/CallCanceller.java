/*
 * Kotlin Function1 that cancels the wrapped OkHttp Call whenever it is invoked, ignoring its
 * argument and returning Unit.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public final class CallCanceller implements Function1 {
    public final Call call;

    public CallCanceller(@NonNull Call call) {
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
