// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of ChatWriter.process across a suspension and resumes it once the awaited step
 * finishes.
 */
internal class ChatWriteContinuation(
  owner: ChatWriter,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  public var savedPayload: Any? = null

  @JvmField
  public var suspendResult: Result<Any?>? = null

  @JvmField
  public var suspendFlags: Int = 0

  private val owner: ChatWriter
  init {
    this.owner = owner
  }

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    suspendResult = `$result`
    // The sign bit marks a resume. process then gets null and reads its argument back from
    // savedPayload.
    suspendFlags = suspendFlags or Int.MIN_VALUE
    return owner.process(null, this)
  }
}
