/*
 * Supplies combineInternal with a new List array holding one slot per source flow.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class FlowArrayListFactory implements Function0<List<? extends Object>[]> {
    public final Flow[] flows;

    public FlowArrayListFactory(Flow[] flowArr) {
        this.flows = flowArr;
    }

    @Override
    public final List<Object>[] invoke() {
        // Every slot starts null; three flows give an array of three nulls.
        return new List[this.flows.length];
    }
}
