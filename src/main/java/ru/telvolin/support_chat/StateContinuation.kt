/*
 * Carries ChatViewModel.loadState across a suspension: invokeSuspend stores the result, flags
 * label and calls loadState again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение приостанавливаемого вызова [ChatViewModel.loadState].
 */
class StateContinuation(
    @JvmField val owner: ChatViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit keeps the state index in the low bits.
        this.label = label or Int.MIN_VALUE
        return owner.loadState(this)
    }
}
