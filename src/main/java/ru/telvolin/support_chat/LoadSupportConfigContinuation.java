/*
 * Keeps the state of a suspended LoadSupportConfigUseCase.load call between resumptions: the I$
 * and L$ fields, label and the last result.
 */
package ru.telvolin.support_chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSupportConfigContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final LoadSupportConfigUseCase this$0;

    public LoadSupportConfigContinuation(LoadSupportConfigUseCase loadSupportConfigUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loadSupportConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
