/*
 * Pairs two values: invoke casts its two arguments to FirstCombinedState and SecondCombinedState,
 * stores them in a fresh instance and runs invokeSuspend at once, which returns them as a Pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Лямбда, объединяющая два значения в пару.
 */
class CombineToPairLambda(
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var firstState: FirstCombinedState? = null

    @JvmField
    var secondState: SecondCombinedState? = null

    /**
     * A new instance per call keeps the state fields of separate invocations apart, and the arity
     * 3 given to SuspendLambda matches the two values plus the continuation.
     */
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? {
        val firstValue = first as FirstCombinedState?
        val secondValue = second as SecondCombinedState?
        val completion = continuation as Continuation<Any?>?
        val combineToPairLambda = CombineToPairLambda(completion)
        combineToPairLambda.firstState = firstValue
        combineToPairLambda.secondState = secondValue
        return combineToPairLambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val firstValue = firstState
        val secondValue = secondState
        result.throwOnFailure()
        return firstValue to secondValue
    }
}
