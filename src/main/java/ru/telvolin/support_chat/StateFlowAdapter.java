/*
 * Flow view of a MutableStateFlow that routes each collected value through a
 * ChatStateFlowCollector wrapping the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowAdapter implements Flow {
    public final Flow upstream;

    /**
     * The state flow is stored as a plain Flow, so holders of this adapter cannot set the state
     * through it.
     */
    public StateFlowAdapter(MutableStateFlow mutableStateFlow) {
        this.upstream = mutableStateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ChatStateFlowCollector(flowCollector), continuation);
        // Suspension passes through unchanged; any other return becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
