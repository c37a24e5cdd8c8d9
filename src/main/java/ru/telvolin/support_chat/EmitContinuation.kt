/*
 * Keeps the resume point of a suspended EmittingCollector.emit call: the label and four spilled
 * slots hold its state between suspensions, and invokeSuspend re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение приостанавливаемого вызова [EmittingCollector.emit].
 */
class EmitContinuation(
    @JvmField val collector: EmittingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilled0: Any? = null

    @JvmField
    var spilled1: Any? = null

    @JvmField
    var spilled2: Any? = null

    @JvmField
    var spilled3: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets the top bit and keeps the low bits, so label 2 becomes
        // -2147483646.
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
