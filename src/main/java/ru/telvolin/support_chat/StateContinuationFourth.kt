/*
 * Carries the suspended state of OperatorImageMessageDao_Impl.execute in three untyped spilled
 * slots, alongside result and state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
internal class StateContinuationFourth(val owner: OperatorImageMessageDao_Impl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var spilledA: Any? = null
    var spilledB: Any? = null
    var spilledC: Any? = null

    var result: Any? = null

    var state: Int = 0

    /**
     * On resume, stores the Result, sets the sign bit of state, and calls execute again with the
     * owner, two null arguments and this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or 0x80000000.toInt()
        return OperatorImageMessageDao_Impl.execute(owner, null, null, this)
    }
}
