/*
 * Adapts a plain Kotlin function into a flow collector, handing each emitted value to the function
 * synchronously.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlowCollector<T> implements FlowCollector<T> {
    public final Function1<? super T, Unit> function;

    public FunctionFlowCollector(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(T t, Continuation<? super Unit> continuation) {
        // The function runs without suspending, so emit returns Unit directly rather than a
        // suspension marker.
        this.function.invoke(t);
        return Unit.INSTANCE;
    }
}
