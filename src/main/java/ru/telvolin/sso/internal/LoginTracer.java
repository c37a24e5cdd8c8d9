/*
 * Keeps at most one OpenTelemetry "sso.login" span open across the process. startSpan creates it
 * under a parent context when none exists, and endSpan closes it with a success flag and clears
 * the slot.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.context.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class LoginTracer {

    public static final AtomicReference<TraceSession> loginSpanRef = new AtomicReference<>(null);
    public static final Object lock = new Object();

    public static void endSpan(boolean success) {
        // Ending when no span is open does nothing except clear the reference.
        TraceSession session = loginSpanRef.get();
        if (session != null) {
            ((TraceSpanManager) session).close(success);
        }
        loginSpanRef.set(null);
    }

    public static void startSpan(@NonNull Context context) {
        TracerHolder tracerHolder = SsoServiceLocator.tracerHolder;
        // Returns early when tracing is not configured or a span is already open. The check
        // repeats under the lock, so two concurrent callers cannot both create a span.
        if (tracerHolder == null || loginSpanRef.get() != null) {
            return;
        }
        synchronized (lock) {
            if (loginSpanRef.get() == null) {
                Span span = tracerHolder.tracer.spanBuilder("sso.login").setParent(context)
                        .setSpanKind(SpanKind.CLIENT).startSpan();
                loginSpanRef.set(new TraceSpanManager(tracerHolder.tracer, Objects.requireNonNull(span)));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
