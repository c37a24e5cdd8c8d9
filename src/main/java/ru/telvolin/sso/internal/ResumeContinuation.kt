/*
 * Continuation for AccountRepository.loadAccounts: on resume it keeps the result, sets the sign
 * bit of label and calls loadAccounts again with itself, returning its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.sso.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    val owner: AccountRepository,
    completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
    internal var result: Any? = null
    internal var label = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return AccountRepository.loadAccounts(owner, this)
    }
}
