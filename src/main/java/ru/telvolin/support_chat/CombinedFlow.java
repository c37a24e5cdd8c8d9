/*
 * Flow that combines several source flows through kotlinx combineInternal, passing the values to
 * CombinedFlowTransform whenever any source emits.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    public final Flow[] flows;

    public CombinedFlow(Flow[] flowArr) {
        this.flows = flowArr;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // FlowArrayListFactory gives combineInternal an array with one slot per source flow; as
        // with combine, the transform first runs only after every flow has emitted once.
        Object combineInternal = CombineKt.combineInternal(flowCollector, this.flows, new FlowArrayListFactory(this.flows), new CombinedFlowTransform(null), continuation);
        // The suspension marker is passed through so the caller suspends; any other result means
        // collection finished and is reported as Unit.
        return combineInternal == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineInternal : Unit.INSTANCE;
    }
}
