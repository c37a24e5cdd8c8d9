/*
 * Keeps the suspended state of UrlRouter.route: two texts, a message event and a quoted message
 * sit in fields beside the label and result. On resume, invokeSuspend stores the value and calls
 * route again with null arguments, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouterContinuation(
    private val router: UrlRouter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    var firstText: String? = null

    var secondText: String? = null

    var messageEvent: MessageEvent4? = null

    var quotedMessage: QuotedMessage? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return router.route(null, null, null, null, this)
    }
}
