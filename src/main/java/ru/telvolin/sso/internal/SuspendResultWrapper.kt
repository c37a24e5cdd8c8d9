/*
 * Holds continuation state for re-entering AuthFlow.process after a suspension.
 */
package ru.telvolin.sso.internal

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used to resume [AuthFlow.process]. */
internal class SuspendResultWrapper(
    private val owner: AuthFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    private var _state = 0
    private var _extra: Any? = null
    private var _result: Any? = null

    /**
     * Stores the resume result, sets the state's sign bit while keeping its other bits, and calls
     * process again with this continuation; the suspension marker passes through unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        _result = result
        _state = _state or Int.MIN_VALUE
        val outcome = owner.process(null, this)
        return if (outcome === COROUTINE_SUSPENDED) outcome
        else Result.success(outcome)
    }
}
