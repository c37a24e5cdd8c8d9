// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of ChatStateHandler.process across a suspension and resumes it when the awaited
 * step completes.
 */
internal class ChatStateContinuation(
  owner: ChatStateHandler,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  public var savedPayload: Any? = null

  @JvmField
  public var savedParam: Any? = null

  @JvmField
  public var savedInput: Any? = null

  /**
   * This is declared Any?, so it holds the Result without its type, and code that reads it has to
   * cast it.
   */
  @JvmField
  public var suspendResult: Any? = null

  @JvmField
  public var suspendFlags: Int = 0

  private val owner: ChatStateHandler
  init {
    this.owner = owner
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    suspendResult = result
    // The sign bit marks a resume before process is re-entered with a null argument.
    suspendFlags = suspendFlags or Int.MIN_VALUE
    return owner.process(null, this)
  }
}
