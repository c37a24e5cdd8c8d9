// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the locals of ChatInHandler.process, including a ChatMessageProcessor and an integer
 * index, across suspensions so the call can resume partway through.
 */
internal class ChatInContinuation(
  private val owner: ChatInHandler,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  public var savedPayload: Any? = null

  @JvmField
  public var savedParam: Any? = null

  @JvmField
  public var savedInput: Any? = null

  @JvmField
  public var savedProcessor: ChatMessageProcessor? = null

  @JvmField
  public var savedState: Any? = null

  @JvmField
  public var savedResult: Any? = null

  /**
   * This is an Int rather than a nullable value, so it starts at 0 before the first suspension.
   */
  @JvmField
  public var savedIndex: Int = 0

  @JvmField
  public var suspendResult: Result<Any?>? = null

  @JvmField
  public var suspendFlags: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    suspendResult = `$result`
    // The sign bit marks a resume. process is re-entered with null and this object, and takes its
    // input from the saved fields.
    suspendFlags = suspendFlags or Int.MIN_VALUE
    return owner.process(null, this)
  }
}
