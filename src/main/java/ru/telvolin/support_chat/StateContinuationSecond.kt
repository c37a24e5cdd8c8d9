/*
 * Carries the suspended state of SuspendHandler.handle, with one spilled slot for a saved value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
internal class StateContinuationSecond(val owner: SuspendHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var spilledA: Any? = null

    var result: Any? = null

    var state: Int = 0

    /**
     * Stores the Result, ORs the sign bit into state, and calls handle again with null and this
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or 0x80000000.toInt()
        return owner.handle(null, this)
    }
}
