/*
 * Bridges a callback-based network call to a suspending coroutine by resuming the continuation it
 * holds once the call finishes.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExportRecordListener(
    private val cont: CancellableContinuation<ExportedRecord?>
) : CallStatusListener<ExportedRecord> {
    override fun onChanged(
        call: NetworkCall<ExportedRecord>?,
        status: CallStatusListener.CallStatus,
        value: ExportedRecord?,
        error: NetworkError?
    ) {
        // A succeeded call resumes with its record; any other completed status resumes with null
        // and drops the error. Statuses that are not completed are ignored, so the coroutine stays
        // suspended until a final status arrives.
        if (status == CallStatusListener.CallStatus.SUCCEEDED) {
            cont.resume(value)
        } else if (status.isCompleted()) {
            cont.resume(null)
        }
    }
}
