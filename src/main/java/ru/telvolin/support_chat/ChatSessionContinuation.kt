// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of ClientImageMessageDao.deleteClientImagesTransaction across a suspension and
 * resumes the call when the awaited step completes.
 */
internal class ChatSessionContinuation(
  owner: ClientImageMessageDao,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  /**
   * Three slots for values the owner method must keep while it is suspended.
   */
  @JvmField
  public var savedPayload: Any? = null

  @JvmField
  public var savedParam: Any? = null

  @JvmField
  public var savedInput: Any? = null

  @JvmField
  public var suspendResult: Result<Any?>? = null

  @JvmField
  public var suspendFlags: Int = 0

  private val owner: ClientImageMessageDao
  init {
    this.owner = owner
  }

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    suspendResult = `$result`
    // The sign bit marks a resume. Both arguments are null because the owner restores its inputs
    // from the saved slots.
    suspendFlags = suspendFlags or Int.MIN_VALUE
    return owner.deleteClientImagesTransaction(null, null, this)
  }
}
