/*
 * Collects the whole flow and hands each element to the collector function, suspending until the
 * flow completes.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class FlowCollectLambda<T>(
    private val source: Flow<T>,
    private val collector: (T) -> Unit
) {
    suspend operator fun invoke() {
        val _tmp = source
        val _tmp_1 = FunctionFlowCollector(collector)
        _tmp.collect(_tmp_1)
    }
}
