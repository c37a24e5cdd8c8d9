/*
 * Wraps a source flow so that each value passes through an AppealDaoCollector, built with the
 * AppealDaoDelegate, before it reaches the downstream collector. Nothing runs until collect is
 * called, and each call collects the source again.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final Flow source;
    public final AppealDaoDelegate mapper;

    public FlowMapper(Flow flow, AppealDaoDelegate delegate) {
        this.source = flow;
        this.mapper = delegate;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new AppealDaoCollector(flowCollector, this.mapper), continuation);
        // The suspension marker is returned as it is so the caller suspends; any other result
        // means the source finished, reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
