/*
 * Resumption state for AppSettings.resolve: each resume stores the result, sets the sign bit of
 * label and calls resolve again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveContinuation(
    private val owner: AppSettings,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var state: Any? = null
    var keys: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Keeps the lower bits of the current label and adds the sign bit.
        this.label = label or java.lang.Integer.MIN_VALUE
        return owner.resolve(null, this)
    }
}
