/*
 * Keeps the suspended state of EventCollector.emit between suspensions, with four untyped spilled
 * slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
internal class EmitContinuation2(val owner: EventCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var result: Any? = null

    var state: Int = 0

    var spilledC: Any? = null

    var spilledE: Any? = null

    var spilledF: Any? = null

    var spilledG: Any? = null

    /**
     * Stores the unwrapped result value rather than the Result, sets the sign bit of state, and
     * calls emit again with a null value and this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.state = this.state or 0x80000000.toInt()
        return owner.emit(null, this)
    }
}
