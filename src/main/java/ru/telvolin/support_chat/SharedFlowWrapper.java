/*
 * Exposes a MutableSharedFlow as a plain Flow, collecting it through a ForwardingFlowCollector
 * that wraps the caller's collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SharedFlowWrapper<T> implements Flow<T> {
    public final Flow<? extends T> source;

    public SharedFlowWrapper(MutableSharedFlow<? extends T> mutableSharedFlow) {
        // Stored under the plain Flow type, so the field offers no emit method to callers.
        this.source = mutableSharedFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object collect = this.source.collect(new ForwardingFlowCollector(flowCollector), continuation);
        // Propagates suspension upward; a completed collection yields Unit instead.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
