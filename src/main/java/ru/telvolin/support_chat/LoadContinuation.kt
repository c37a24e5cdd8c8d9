/*
 * Holds the state of ChatViewModel.loadChat while it is suspended: the public fields keep its
 * locals, step label and last result between resumptions. On resume, invokeSuspend stores the
 * value and re-enters loadChat with this object. The suppression allows extending the library's
 * internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    private val controller: ChatViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedText: Any? = null
    var savedEvent: Any? = null
    var sendResult: SendResult? = null
    var savedMessage: Any? = null
    var savedState: Any? = null
    var analyticsTracker: AnalyticsTracker? = null
    var savedFlag: Int = 0
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return controller.loadChat(null, this)
    }
}
