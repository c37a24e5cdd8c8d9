/*
 * Adapts a network call that reports through status callbacks to a suspending caller by resuming
 * the given continuation with the body stream or null.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus
import com.zentarix.sdk.network.networkcall.NetworkCall
import java.io.InputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody

/** Resumes with the response body stream on success, or with null once the call completes without one. */
internal class VideoStreamListener(
    private val cont: CancellableContinuation<InputStream?>
) : CallStatusListener<ResponseBody> {
    override fun onChanged(
        call: NetworkCall<ResponseBody>?,
        status: CallStatus,
        value: ResponseBody?,
        error: NetworkError?
    ) {
        // Statuses that are not completed fall to the no-op branch, leaving the continuation
        // suspended until a later callback.
        when {
            status == CallStatus.SUCCEEDED && value != null ->
                cont.resume(value.byteStream())
            // Any other completed status resumes with null; the error argument is not passed on,
            // so callers only see that no stream arrived.
            status.isCompleted() ->
                cont.resume(null)
            else -> Unit
        }
    }
}
