// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FileUploadContinuation2(
    val owner: ChatProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * state1 to state3, index1 and index2 keep uploadFile's values across suspensions, and label
     * holds the step to resume from.
     */
    var state1: Any? = null
    var state2: Any? = null
    var state3: Any? = null
    var index1: Int = 0
    var index2: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit tells the re-entered call that it is resuming rather than starting;
        // result.value keeps a failure as its wrapper.
        label = label or Integer.MIN_VALUE
        return owner.uploadFile(null, null, this)
    }
}
