/*
 * Carries the suspended state of SuspendProcessor.process in three spilled slots, the last one
 * typed as a ProcessingItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
internal class StateContinuation2(val owner: SuspendProcessor, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var spilledA: Any? = null
    var spilledB: Any? = null
    var spilledC: ProcessingItem? = null

    var result: Any? = null

    var state: Int = 0

    /**
     * Stores the Result, sets the sign bit of state while keeping its other bits, and calls
     * process again with a null argument and this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or 0x80000000.toInt()
        return owner.process(null, this)
    }
}
