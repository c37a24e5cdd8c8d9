/*
 * Suspend block that collects the source flow through an ElapsedTimeCollector, which wraps the
 * downstream collector.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class ElapsedTimeCollectingLambda(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Each run gets a new holder that starts at zero.
        val longRef = Ref.LongRef()
        flow.collect(ElapsedTimeCollector(longRef, collector))
    }
}
