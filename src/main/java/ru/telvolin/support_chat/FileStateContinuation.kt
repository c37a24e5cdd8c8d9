/*
 * Keeps buildFileMessage's file name, QuoteState, size, uri and resume label across suspension.
 * invokeSuspend saves the unwrapped result value, sets label's top bit and re-enters
 * buildFileMessage with null arguments. The suppression allows reading Result.value, which is
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ChatMessageSender.buildFileMessage.
internal class FileStateContinuation(private val owner: ChatMessageSender, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var fileName: String? = null

    var mimeInfo: QuoteState? = null

    var size: Long = 0L

    var uri: String? = null

    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.buildFileMessage(null, null, this)
    }
}
