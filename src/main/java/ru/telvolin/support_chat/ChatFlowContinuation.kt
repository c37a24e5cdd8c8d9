// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of ChatProcessor.sendReadReceipt across a suspension and resumes that call once
 * the awaited step completes.
 */
internal class ChatFlowContinuation(
  owner: ChatProcessor,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  public var savedPayload: Any? = null

  @JvmField
  public var filter: ChatItem? = null

  @JvmField
  public var suspendResult: Result<Any?>? = null

  @JvmField
  public var suspendFlags: Int = 0

  private val owner: ChatProcessor
  init {
    this.owner = owner
  }

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    suspendResult = `$result`
    // The sign bit marks a resume, so the null argument passed next is replaced by state saved in
    // this object.
    suspendFlags = suspendFlags or Int.MIN_VALUE
    return owner.sendReadReceipt(null, this)
  }
}
