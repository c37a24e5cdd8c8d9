/*
 * Suspends until an OkHttp Call completes and cancels the request if the coroutine is cancelled.
 */
@file:JvmName("_Calls")

package com.zentarix.sdk.ptt.utils

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(this, continuation)
        enqueue(callback)
        // Because this is registered after enqueue, cancelling the coroutine cancels a call that
        // is already in flight.
        continuation.invokeOnCancellation(callback)
    }
}
