/*
 * When collected, this Flow wraps the downstream collector in a GuardedCollector built with the
 * MessageRepository, then collects the upstream flow through that wrapper, so every upstream value
 * passes through it first.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final MessageRepository transform;
    public MappingFlow(Flow flow, MessageRepository transform) {
        this.upstream = flow;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new GuardedCollector(collector, this.transform), continuation);
        // The suspension marker is passed back so the caller suspends, and any other completion is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
