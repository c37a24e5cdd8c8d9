/*
 * Continuation that lets LocalAccountSync.syncAccount resume after suspending: it stores the
 * resumed value, sets the sign bit of state and re-enters syncAccount with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultResumeContinuation(
    val owner: LocalAccountSync,
    completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
    internal  var result: Any? = null
    internal  var label = 0
    internal  var scope: Any? = null
    internal  var value: Any? = null
    internal  var state = 0
    internal  var extra: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.state = this.state or Int.MIN_VALUE
        val syncResult = LocalAccountSync.syncAccount(owner, null, this)
        // COROUTINE_SUSPENDED is passed back as is; any other result is wrapped in Result.
        return if (syncResult === COROUTINE_SUSPENDED) syncResult else Result<Any?>(syncResult)
    }
}
