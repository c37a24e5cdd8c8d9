/*
 * Bridges an asynchronous OkHttp Call to a suspended coroutine. As the Callback, it resumes the
 * continuation with the Response or with the IOException. As a function of Throwable, it serves as
 * the cancellation handler and cancels the HTTP call.
 */
package com.zentarix.sdk.ptt.utils

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            //Ignore cancel exception
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // If the coroutine was already cancelled, the lambda closes the response so its body is
        // not leaked.
        continuation.resume(response) { response.close() }
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }
}
