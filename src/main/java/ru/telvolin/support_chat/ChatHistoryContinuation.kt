// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatHistoryContinuation(
    val owner: ClientTextMessageDao2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * result1 to result3 keep values across suspension points, and label holds the step to resume
     * from.
     */
    var result1: Any? = null
    var result2: Any? = null
    var result3: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit tells the re-entered call that it is resuming rather than starting;
        // result.value keeps a failure as its wrapper instead of throwing it.
        label = label or Integer.MIN_VALUE
        return owner.replaceMessageWithAttachment(null, null, this)
    }
}
