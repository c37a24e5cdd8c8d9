/*
 * Each invoke returns a new Object array with one null slot per flow in the given array, for
 * example length 3 for three flows.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class FlowArrayFactory implements Function0 {
    public final Flow[] flows;
    public FlowArrayFactory(Flow[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        return new Object[flows.length];
    }
}
