/*
 * Continuation state for a suspended owner.load call, holding a label, a spilled value and the
 * last result; each resume stores its result and calls load again with itself.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class LoaderContinuation(
    @JvmField val owner: LoaderOwner ,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    @JvmField
    var label: Int = 0

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the lower bits of label survive
        // unchanged.
        label = label or Int.MIN_VALUE
        return owner.load( null ,  this)
    }
}
