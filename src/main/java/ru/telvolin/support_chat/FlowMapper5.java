/*
 * Wraps a source flow so that each value passes through a FlowSourceMappingCollector holding the
 * FlowSourceHolder; this differs from FlowMapper3 only in the collector class used.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper5 implements Flow {
    public final Flow source;
    public final FlowSourceHolder mapper;

    public FlowMapper5(Flow flow, FlowSourceHolder flowSourceHolder) {
        this.source = flow;
        this.mapper = flowSourceHolder;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new FlowSourceMappingCollector(flowCollector, this.mapper), continuation);
        // The suspension marker is passed through so the caller suspends; a finished source is
        // reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
