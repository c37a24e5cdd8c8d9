package ru.telvolin.support_chat

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Context element of the SDK's background scopes: a failed job is logged instead of crashing the
 * host app.
 */
internal object SdkCoroutineContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("SupportSdk", "background job failed", exception)
    }
}
