/*
 * Adapts an array to a one-argument function that returns the element at the given index.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function1;

public final class ArrayElementGetter implements Function1 {
    public final Object[] receiver;

    public ArrayElementGetter(Object[] objArr) {
        this.receiver = objArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        // The argument must be a Number and is truncated by intValue; an index outside the array
        // throws.
        return this.receiver[((Number) index).intValue()];
    }
}
