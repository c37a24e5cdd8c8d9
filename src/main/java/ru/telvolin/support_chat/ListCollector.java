/*
 * Forwards every value emitted to it into the listFlow of the given ChatViewModel.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector {
    public final ChatViewModel target;    public ListCollector(ChatViewModel target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value is cast to List, so a non-List emission throws ClassCastException, and a
        // suspended emit returns its marker to the caller.
        Object result = this.target.listFlow.emit((List)value, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
