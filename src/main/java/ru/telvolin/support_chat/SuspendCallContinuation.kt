/*
 * Keeps the progress of OperatorImageMessageDao_Impl.clearOperatorImageMessages between
 * suspensions in three spilled slots, result and label; invokeSuspend resumes by calling it again
 * with this object and null as both middle arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение приостанавливаемого вызова [OperatorImageMessageDao_Impl.clearOperatorImageMessages].
 */
class SuspendCallContinuation(
    @JvmField val owner: OperatorImageMessageDao_Impl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var spilled0: Any? = null

    @JvmField
    var spilled1: Any? = null

    @JvmField
    var spilled2: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The low bits of label stay unchanged and only the top bit is set.
        this.label = label or Int.MIN_VALUE
        return OperatorImageMessageDao_Impl.clearOperatorImageMessages(owner, null, null, this)
    }
}
