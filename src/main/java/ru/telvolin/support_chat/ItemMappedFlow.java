/*
 * Flow that collects an upstream flow through a MappingCollector built from the downstream
 * collector and a ClientTextMessageDaoDelegate mapper. Each collect creates a new collector, so
 * separate collections share only the mapper.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ItemMappedFlow implements Flow {
    public final ClientTextMessageDaoDelegate mapper;
    public final Flow upstream;

    public ItemMappedFlow(Flow flow, ClientTextMessageDaoDelegate clientTextMessageDaoDelegate) {
        this.upstream = flow;
        this.mapper = clientTextMessageDaoDelegate;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new MappingCollector(flowCollector, this.mapper), continuation);
        // The suspended marker is returned unchanged so the caller suspends; any other completion
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
