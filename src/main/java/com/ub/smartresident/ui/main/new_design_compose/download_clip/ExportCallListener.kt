/*
 * Turns a callback-based export call into a coroutine result: the suspended caller receives the
 * exported record's id on success, or null once the call ends without one.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ExportCallListener(
    private val cont: CancellableContinuation<String?>,
) : CallStatusListener<ExportedRecord> {

    override fun onChanged(
        call: NetworkCall<ExportedRecord>?,
        status: CallStatusListener.CallStatus,
        value: ExportedRecord?,
        error: NetworkError?,
    ) {
        val exportId = value?.id
        if (status == CallStatusListener.CallStatus.SUCCEEDED && exportId != null) {
            cont.resume(exportId)
        } else if (status.isCompleted()) {
            // Non-completed statuses fall through both branches, so the caller stays suspended
            // until a final status arrives.
            cont.resume(null)
        }
    }
}
