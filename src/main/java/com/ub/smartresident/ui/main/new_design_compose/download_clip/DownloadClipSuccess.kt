package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.service.v5.Api5Service
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class DownloadClipSuccess(
    private val viewModel: DownloadClipViewModel,
    private val api: Api5Service,
    private val exportId: String,
) {

    /**
     * Yields true only if the export record has a non-empty video URL and a stream body arrives.
     * Cancellation is rethrown; any other exception is logged and yields false.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            val record = viewModel.getExportRecord(api, exportId)
            val videoUrl = record?.videoUrl

            if (record == null || videoUrl.isNullOrEmpty()) {
                false
            } else {
                val body = viewModel.requestVideoStream(api, videoUrl)
                if (body != null) {
                    // The file is named from the record id, e.g. "abc" becomes "abc_HD".
                    viewModel.saveVideoToGallery(body, record.id + "_HD")
                    true
                } else {
                    false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "onDownloadClip failed for $exportId")
            false
        }
    }
}
