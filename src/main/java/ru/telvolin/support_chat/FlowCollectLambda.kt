package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    private val source: Flow<*>,
    private val collector: Function1<*, *>
) {
    suspend operator fun invoke() {
        val _tmp = source
        val _tmp_1 = FunctionFlowCollector(collector)
        // Suspends until source completes or the calling coroutine is cancelled.
        _tmp.collect(_tmp_1)
    }
}
