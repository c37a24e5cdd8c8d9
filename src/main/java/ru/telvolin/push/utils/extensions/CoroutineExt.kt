package ru.telvolin.push.utils.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import ru.telvolin.push.sdk.PushSdk

/**
 * Call [PushSdk.err] on each uncaught exception.
 */
internal inline val defaultExceptionHandler get() = CoroutineExceptionHandler { _, throwable ->
    PushSdk.err(throwable.message ?: throwable.toString())
}
