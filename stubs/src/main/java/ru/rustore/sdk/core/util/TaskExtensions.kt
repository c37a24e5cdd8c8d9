// Stand-in for the RuStore SDK's task helpers: waits for a Task without blocking and returns its Result.
package ru.rustore.sdk.core.util

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.core.tasks.Task
import kotlin.coroutines.resume

suspend fun <T> Task<T>.toSuspendResult(): Result<T> = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { if (cont.isActive) cont.resume(it) }
}
