package ru.telvolin.sso.internal;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.context.propagation.TextMapSetter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that propagates OpenTelemetry trace context to outgoing HTTP requests.
 *
 * The trace context is taken from the request's {@link Context} tag, or from the current context,
 * and injected into the request headers using the propagator from {@link SsoServiceLocator}, if set.
 *
 * Additionally, if the span context is valid, its trace ID is added
 * to the `x-trace-id` header.
 */
public final class TracingInterceptor implements Interceptor {
    /**
     * Called by the propagator once per header; the same key replaces earlier values instead of
     * adding to them.
     */
    public static final TextMapSetter<Request.Builder> headerSetter = TracingInterceptor::setHeader;

    public static final void setHeader(Request.Builder builder, String key, String value) {
        if (builder != null) {
            key.getClass();
            value.getClass();
            builder.header(key, value);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request req = chain.request();
        Request.Builder builder = req.newBuilder();
        // A Context tagged on the request wins over the calling thread's current context.
        Context ctx = req.tag(Context.class);
        if (ctx == null) {
            ctx = Context.current();
        }
        TextMapPropagator propagator = SsoServiceLocator.propagator;
        // With no propagator set, no propagation headers are written, but x-trace-id is still
        // added below.
        if (propagator != null) {
            propagator.inject(ctx, builder, headerSetter);
        }
        SpanContext sc = Span.fromContext(ctx).getSpanContext();
        // Invalid when the context holds no span, in which case x-trace-id is omitted.
        if (sc.isValid()) {
            String traceId = sc.getTraceId();
            traceId.getClass();
            builder.header("x-trace-id", traceId);
        }
        // The original request is never sent; only the rebuilt copy with the added headers is.
        return chain.proceed(builder.build());
    }
}
