/*
 * Holds the fields that ChatProcessor.downloadImage keeps across suspensions.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of ChatProcessor.downloadImage.
internal class FileContinuation(
    private val owner: ChatProcessor,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var request: Any? = null
    var file: Any? = null
    var stream: Any? = null

    var index: Int = 0
    var count: Int = 0

    var result: Any? = null
    var stateBits: Int = 0

    /**
     * Stores the result and sets the sign bit without touching the low bits. It then re-enters
     * downloadImage with null arguments, so these fields are the only state carried into it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return owner.downloadImage(null, null, this)
    }
}
