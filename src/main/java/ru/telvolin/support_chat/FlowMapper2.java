/*
 * Wraps a source flow so that each value passes through an ImageMessageFlow collector, built with
 * the ImageMessageMapper, on its way downstream. The source is collected again on every collect
 * call.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper2 implements Flow {
    public final Flow source;
    public final ImageMessageMapper mapper;

    public FlowMapper2(Flow flow, ImageMessageMapper imageMessageMapper) {
        this.source = flow;
        this.mapper = imageMessageMapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new ImageMessageFlow(flowCollector, this.mapper), continuation);
        // The suspension marker is passed through unchanged; any other result becomes Unit,
        // meaning the source completed.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
