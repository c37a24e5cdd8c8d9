/*
 * Holds the saved argument, result and state bits so FileRepository.load can resume. invokeSuspend
 * stores the result and calls load again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [FileRepository.load]. */
class RepositoryContinuation(
    val owner: FileRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var stateBits: Int = 0
    var savedArg: Any? = null
    var savedResult: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // Sets the sign bit of stateBits and leaves the lower bits unchanged before calling load
        // again.
        stateBits = stateBits or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
