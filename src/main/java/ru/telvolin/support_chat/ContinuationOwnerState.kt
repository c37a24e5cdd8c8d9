/*
 * Keeps the suspended state of ChatViewModel.process for one owner. The spilled fields hold its
 * saved values, with spilledD typed as a SendResult and spilledG as an Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
internal class ContinuationOwnerState(val owner: ChatViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var spilledA: Any? = null
    var spilledB: Any? = null
    var spilledC: Any? = null
    var spilledD: SendResult? = null
    var spilledE: Any? = null
    var spilledF: Any? = null
    var spilledG: Int = 0

    var result: Any? = null

    var state: Int = 0

    /**
     * Stores the whole Result, sets the sign bit of state while keeping its other bits, and calls
     * process again with the owner and this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or 0x80000000.toInt()
        return ChatViewModel.process(owner, this)
    }
}
