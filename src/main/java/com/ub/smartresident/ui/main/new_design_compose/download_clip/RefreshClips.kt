/*
 * Refreshes stored clip metadata for one camera: expired clips are deleted, then each remaining
 * clip's export record is refetched and saved through the repository; failures are only logged.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.zentarix.sdk.network.service.v5.Api5Service
import timber.log.Timber

internal class RefreshClips(
    private val viewModel: DownloadClipViewModel,
    private val cameraId: String,
    private val api: Api5Service,
) {

    suspend operator fun invoke() {
        try {
            viewModel.videoClipRepository.deleteExpiredClips()
            for (clip in viewModel.videoClipRepository.getClips(cameraId)) {
                // Caught per clip so one failed lookup or update does not stop the remaining
                // clips.
                try {
                    val record = viewModel.getExportRecord(api, clip.exportId)
                    if (record != null) {
                        viewModel.videoClipRepository.updateClipMetadata(record)
                    }
                } catch (e: Exception) {
                    Timber.w(e, "refreshClips: updateClipMetadata failed for ${clip.exportId}")
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "refreshClips failed")
        }
    }
}
