/*
 * Resumes LazyTokenStore.fetchToken: each resume stores the result in savedValue, sets the sign
 * bit of resumeState, and hands itself back to fetchToken, returning whatever it returns,
 * including suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class AcquireTokenContinuation(
    private val owner: LazyTokenStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var savedInt: Int = 0
    var resumeState: Int = 0
    var lock: Mutex? = null

    override fun invokeSuspend(result: Any?): Any? {
        savedValue = result
        resumeState = resumeState or java.lang.Integer.MIN_VALUE
        return owner.fetchToken(this)
    }
}
