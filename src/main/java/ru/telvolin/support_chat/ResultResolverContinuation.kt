/*
 * Resumes ResultResolver.resolve: invokeSuspend keeps the whole Result wrapper in result, sets
 * label's top bit, and re-enters resolve with a null first argument and this continuation.
 */
package ru.telvolin.support_chat

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ResultResolver.resolve.
internal class ResultResolverContinuation(private val owner: ResultResolver, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var stored: Any? = null

    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.resolve(null, this)
    }
}
