/*
 * Wraps one root span and a map of named child spans, and logs each start and end through the
 * service locator's logger. startSpan opens a child under a given context or the root and
 * registers it by name. endSpan and recordError look spans up by that name, and close ends
 * whatever remains before ending the root. A name holds at most one open span at a time, and the
 * concurrent map lets these calls come from several threads.
 */
package ru.telvolin.sso.internal;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;

/**
 * Trace session built around a root span; keeps track of named child spans.
 */
public final class TraceSpanManager implements TraceSession {
    public final Tracer tracer;
    public final Span rootSpan;
    /**
     * Open child spans keyed by name; endSpan and close remove entries, while startSpan adds or
     * replaces them.
     */
    public final ConcurrentHashMap activeSpans;
    /**
     * Guards close so that its body runs only once, even under concurrent calls.
     */
    public final AtomicBoolean closed;

    public TraceSpanManager(Tracer tracer, Span rootSpan) {
        tracer.getClass();
        rootSpan.getClass();
        this.tracer = tracer;
        this.rootSpan = rootSpan;
        activeSpans = new ConcurrentHashMap<>();
        closed = new AtomicBoolean(false);
        logTrace("\u25b6 START ROOT [" + rootSpan.getSpanContext().getSpanId() + "] traceId="
                + rootSpan.getSpanContext().getTraceId() + " span=" + rootSpan.getSpanContext().getSpanId());
    }

    /**
     * Unknown or already ended names are ignored; the throwable must be non-null.
     */
    public final void recordError(String name, Throwable throwable) {
        throwable.getClass();
        Span span = (Span) activeSpans.get(name);
        if (span != null) {
            span.recordException(throwable);
            span.setStatus(StatusCode.ERROR);
        }
    }

    public final void logTrace(String message) {
        // Logging is skipped silently when no logger is registered.
        SSOLogger logger = SsoServiceLocator.logger;
        if (logger != null) {
            logger.log(new SSOLog.Debug("[SSOTRACE] " + message, SSOLogCategory.SYSTEM));
        }
    }

    public final void endSpan(String name) {
        name.getClass();
        // Removing the span before ending it means two concurrent endSpan calls for one name end
        // that span only once.
        Span span = (Span) activeSpans.remove(name);
        if (span == null) {
            return;
        }
        logTrace("\u25b6 END [" + name + "] traceId=" + span.getSpanContext().getTraceId() + " span="
                + span.getSpanContext().getSpanId());
        span.end();
    }

    /**
     * Closes the trace session once: ends all active spans and finally ends the root span.
     */
    public final void close(boolean isSuccess) {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        // Keys are copied into a list first because endSpan removes entries from the map during
        // the loop.
        Enumeration keys = activeSpans.keys();
        ArrayList names = Collections.list(keys);
        int size = names.size();
        int i = 0;
        while (i < size) {
            Object item = names.get(i);
            i++;
            endSpan((String) item);
        }
        // The root's status is set and the root ended only after all children have ended, so the
        // root finishes last.
        rootSpan.setStatus(isSuccess ? StatusCode.OK : StatusCode.ERROR);
        rootSpan.end();
        logTrace("\u25b6 END ROOT [" + rootSpan.getSpanContext().getSpanId() + "] traceId="
                + rootSpan.getSpanContext().getTraceId() + " span=" + rootSpan.getSpanContext().getSpanId());
    }

    /**
     * Creates a new span and integrates it into the current trace.
     *
     * @param name Logical name of the span (operation / flow step).
     * @param parent Parent context; when it is null or holds no valid span, the root span is used as parent.
     * @param attributes Custom span attributes.
     */
    public final Span startSpan(String name, Context parent, Map attributes) {
        attributes.getClass();
        // Falls back to the root span when no usable parent is given, so every span joins this
        // trace.
        if (parent == null || !Span.fromContext(parent).getSpanContext().isValid()) {
            parent = Context.current().with(rootSpan);
        }
        Span span = tracer.spanBuilder(name).setParent(parent).startSpan();
        // Keys and values are cast to String, so attribute values of any other type throw
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            span.setAttribute((String) entry.getKey(), (String) entry.getValue());
        }
        // Starting a name that is already open ends the older span without a log line; for
        // example, two startSpan("login") calls leave only the second span open.
        Span previous = (Span) activeSpans.put(name, span);
        if (previous != null) {
            previous.end();
        }
        logTrace("\u25b6 START [" + name + "] traceId=" + span.getSpanContext().getTraceId() + " span="
                + span.getSpanContext().getSpanId());
        return span;
    }
}
