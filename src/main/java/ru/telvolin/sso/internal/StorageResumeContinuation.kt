/*
 * Continuation frame that keeps a suspending call's state for StorageResumer: invokeSuspend
 * records the result, sets the sign bit of flags and re-enters owner.resume with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class StorageResumeContinuation(
    private val owner: StorageResumer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var flag: Boolean = false
    var items: List<Any?>? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.resume(this)
    }
}
