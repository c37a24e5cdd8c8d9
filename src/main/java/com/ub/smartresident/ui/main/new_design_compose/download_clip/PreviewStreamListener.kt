/*
 * Adapts a callback-based stream request to a suspended coroutine, resuming it with the response
 * body when the call succeeds with one, and with null when it completes in any other way.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import kotlin.coroutines.resume

internal class PreviewStreamListener(
    private val cont: CancellableContinuation<ResponseBody?>,
) : CallStatusListener<ResponseBody> {
    override fun onChanged(
        call: NetworkCall<ResponseBody>?,
        status: CallStatusListener.CallStatus,
        value: ResponseBody?,
        error: NetworkError?,
    ) {
        when {
            status == CallStatusListener.CallStatus.SUCCEEDED && value != null -> {
                cont.resume(value)
            }

            // Any status not yet completed is ignored, leaving the coroutine suspended.
            status.isCompleted() -> {
                cont.resume(null)
            }
        }
    }
}
