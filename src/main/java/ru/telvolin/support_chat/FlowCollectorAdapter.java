package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each value that FlowAdapter's upstream emits on to the downstream collector.
 */
public final class FlowCollectorAdapter implements FlowCollector {
    public final FlowCollector downstream;

    public FlowCollectorAdapter(FlowCollector flowCollector) {
        this.downstream = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(value, continuation);
    }
}
