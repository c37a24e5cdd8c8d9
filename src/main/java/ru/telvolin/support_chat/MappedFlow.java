/*
 * Follows the same collect pattern as ItemMappedFlow but uses ItemMappingCollector and a
 * DataMapper, so upstream values reach the downstream collector through that wrapper.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final DataMapper mapper;
    public final Flow upstream;

    public MappedFlow(Flow flow, DataMapper dataMapper) {
        this.upstream = flow;
        this.mapper = dataMapper;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ItemMappingCollector(flowCollector, this.mapper), continuation);
        // Only the suspended marker passes through; an upstream that completes returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
