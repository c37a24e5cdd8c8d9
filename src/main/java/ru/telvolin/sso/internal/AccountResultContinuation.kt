/*
 * Holds the suspended state of SeamlessRepository.loadAccount between resumptions. On resume it
 * records the incoming result, marks resumeState and re-enters loadAccount with null arguments and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.telvolin.sso.data.SSOAccount

internal class AccountResultContinuation(
    private val owner: SeamlessRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Any? = null
    var resumeState: Int = 0
    var account: SSOAccount? = null
    var store: AuthRequest? = null
    var session: ValueTriple? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with MIN_VALUE sets only the sign bit and leaves the low bits unchanged; for example,
        // state 2 becomes -2147483646.
        resumeState = resumeState or java.lang.Integer.MIN_VALUE
        val res = owner.loadAccount(null, null, this)
        // COROUTINE_SUSPENDED is passed through unchanged, so the caller suspends as well.
        if (res === COROUTINE_SUSPENDED) return res
        // The raw value is the inline Result's payload; wrap it back into a Result.
        return Result<Any?>(res)
    }
}
